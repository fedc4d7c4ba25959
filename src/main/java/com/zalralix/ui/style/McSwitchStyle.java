/*
 * Holds one switch style in final fields: its type, the key of the input field it reacts to, the
 * last resolved input, and two maps from keys to tooltips and widget styles. The two resolve
 * methods look a key up in their map and fall back to the entry stored under McKey.undefined()
 * when the key is absent. Equality and hash cover type, input field, tooltips and styles but not
 * the last resolved input, so two styles that differ only in that value compare equal.
 */
package com.zalralix.ui.style;

import com.zalralix.util.McKey;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;
import com.zalralix.util.MiText;
import com.zalralix.util.typesafe.MiMap;

public class McSwitchStyle implements MiSwitchStyle {

	private final MeSwitchStyle switchType;
	private final MiKey inputField;
	/**
	 * Only returned by getLastResolvedInput; it takes no part in equals, hashCode or toString.
	 */
	private final MiOpt<?> lastResolvedInput;
	/**
	 * The entry under McKey.undefined() answers every key that has no entry of its own.
	 */
	private final MiMap<MiKey, MiText> tooltips;
	private final MiMap<MiKey, MiWidgetStyle> styles;

	public McSwitchStyle(
		final MeSwitchStyle switchType,
		final MiKey inputField,
		final MiOpt<?> lastResolvedInput,
		final MiMap<MiKey, MiText> tooltips,
		final MiMap<MiKey, MiWidgetStyle> styles) {
		this.switchType = switchType;
		this.inputField = inputField;
		this.lastResolvedInput = lastResolvedInput;
		this.tooltips = tooltips;
		this.styles = styles;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null field adds 0 to the hash, which matches equals treating two null fields as equal.
		result = prime * result + ((this.inputField == null) ? 0 : this.inputField.hashCode());
		result = prime * result + ((this.styles == null) ? 0 : this.styles.hashCode());
		result = prime * result + ((this.switchType == null) ? 0 : this.switchType.hashCode());
		result = prime * result + ((this.tooltips == null) ? 0 : this.tooltips.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final McSwitchStyle other = (McSwitchStyle) obj;
		if (this.inputField == null) {
			if (other.inputField != null) {
				return false;
			}
		} else if (!this.inputField.equalsTS(other.inputField)) {
			return false;
		}
		if (this.styles == null) {
			if (other.styles != null) {
				return false;
			}
		} else if (!this.styles.equalsTS(other.styles)) {
			return false;
		}
		if (this.switchType == null) {
			if (other.switchType != null) {
				return false;
			}
		} else if (!this.switchType.equals(other.switchType)) {
			return false;
		}
		if (this.tooltips == null) {
			if (other.tooltips != null) {
				return false;
			}
		} else if (!this.tooltips.equalsTS(other.tooltips)) {
			return false;
		}
		return true;
	}

	@Override
	public MiKey getInputField() {
		return this.inputField;
	}

	@Override
	public MiOpt<?> getLastResolvedInput() {
		return this.lastResolvedInput;
	}

	@Override
	public MeSwitchStyle getType() {
		return this.switchType;
	}

	@Override
	public MiText resolveToolTip(final MiKey key) {
		// For example, with tooltips {A→t1, undefined→t0}, key A yields t1 and key B yields t0.
		return this.tooltips.containsKeyTS(key)
			? this.tooltips.getTS(key)
			: this.tooltips.getTS(McKey.undefined());
	}

	@Override
	public MiWidgetStyle resolveWidgetStyle(final MiKey key) {
		return this.styles.containsKeyTS(key)
			? this.styles.getTS(key)
			: this.styles.getTS(McKey.undefined());
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Prints only the type and the canonical input field; the maps and the last input are left
		// out.
		sb.append("McSwitchStyle: [")
			.append("switchType=").append(this.switchType)
			.append(", ")
			.append("inputfield=").append(this.inputField.asCanonical())
			.append(", ")
			.append("]");
		return sb.toString();
	}

}
