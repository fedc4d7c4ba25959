package com.zalralix.util.errorhandling;

import com.zalralix.util.MiText;

/**
 * An exception that carries a message for the user.
 */
public interface MiErrorInformation {

	MiText getDisplayMessage();

}
