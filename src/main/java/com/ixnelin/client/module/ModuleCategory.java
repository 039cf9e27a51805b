/*
 * Two module categories, each with a translation key that getDisplayName resolves through
 * KozaI18n.
 */
package com.ixnelin.client.module;

import com.ixnelin.client.i18n.KozaI18n;

public enum ModuleCategory {
	CLIENT("category.client"),
	VISUAL("category.visual");

	private final String displayKey;

	ModuleCategory(String displayKey) {
		this.displayKey = displayKey;
	}

	public String getDisplayName() {
		return KozaI18n.t(displayKey);
	}
}
