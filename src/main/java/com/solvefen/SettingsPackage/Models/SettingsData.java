package com.solvefen.SettingsPackage.Models;

import com.solvefen.Enums.SettingThings;

/**
 * One row of the settings list: what it opens, its text, whether it is a section header and
 * whether its divider line shows.
 */
public class SettingsData {
    private final SettingThings identifier;
    private final String text;
    private final boolean header, lineVisible;

    public SettingsData(SettingThings identifier, String text, boolean header, boolean lineVisible) {
        this.identifier = identifier;
        this.text = text;
        this.header = header;
        this.lineVisible = lineVisible;
    }

    public SettingThings getIdentifier() {
        return identifier;
    }

    public String getText() {
        return text;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isLineVisible() {
        return lineVisible;
    }
}
