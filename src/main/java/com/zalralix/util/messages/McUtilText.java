package com.zalralix.util.messages;

import com.zalralix.util.MiText;
import com.zalralix.util.text.McTextFactory;
import com.zalralix.util.text.MiTextFactory;
import com.zalralix.util.text.internal.MiPropertyText;

/**
 * Texts of the util code, from the bundle com.zalralix.util.messages.src.
 */
public enum McUtilText implements MiPropertyText {
	INSTANCE;

	private static final MiTextFactory.MiLocalize textFactory = McTextFactory.property(INSTANCE, "com.zalralix.util.messages.src");

	/**
	 * The message of an internal error; the details are the term's only argument.
	 */
	public static MiText internalErrorArg(final String details) {
		return textFactory.term("InternalErrorArg", details);
	}

	/**
	 * The message first, then the error id.
	 */
	public static MiText appendErrorId(final String message, final String id) {
		return textFactory.term("AppendErrorId", message, id);
	}
}
