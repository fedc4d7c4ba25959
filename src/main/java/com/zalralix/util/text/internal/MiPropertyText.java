package com.zalralix.util.text.internal;

/**
 * The owner of property texts; its class loader loads the owner's property bundle.
 */
public interface MiPropertyText {

}
