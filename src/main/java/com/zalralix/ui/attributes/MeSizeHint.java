/*
 * Orders six size hints from TINY to VAST, and each constant overrides getSizeName to return an
 * McKey built from its own lowercase name, so callers get a key per size without a switch.
 */
package com.zalralix.ui.attributes;

import com.zalralix.util.McKey;
import com.zalralix.util.MiKey;

public enum MeSizeHint {
	TINY {
		@Override
		public MiKey getSizeName() {
			return McKey.key("tiny");
		}
	},
	SMALL {
		@Override
		public MiKey getSizeName() {
			return McKey.key("small");
		}
	},
	MEDIUM {
		@Override
		public MiKey getSizeName() {
			return McKey.key("medium");
		}
	},
	LARGE {
		@Override
		public MiKey getSizeName() {
			return McKey.key("large");
		}
	},
	HUGE {
		@Override
		public MiKey getSizeName() {
			return McKey.key("huge");
		}
	},
	VAST {
		@Override
		public MiKey getSizeName() {
			return McKey.key("vast");
		}
	};

	public abstract MiKey getSizeName();
}
