/*
 * Holds the unit choices for one setting: its SettingThings category, a position, a unit name, two
 * or three unit labels and a value string, all fixed at construction.
 */
package com.solvefen.SettingsPackage.Models;

import com.solvefen.Enums.SettingThings;

public class UnitsModel
{
    private SettingThings settingThings;
    private int index;
    private String unitName;
    private String unit1;
    private String unit2;
    private String value;
    private String unit3;

    /**
     * Use this form for settings with two units; unit3 stays at its default null, so getUnit3
     * returns null.
     */
    public UnitsModel(SettingThings settingThings, int index, String unitName, String unit1, String unit2, String value)
    {
        this.settingThings = settingThings;
        this.index = index;
        this.unitName = unitName;
        this.unit1 = unit1;
        this.unit2 = unit2;
        this.value = value;
    }

    /**
     * Value comes after unit3 here, so the argument order differs from the six-argument form.
     */
    public UnitsModel(SettingThings settingThings, int index, String unitName, String unit1, String unit2, String unit3, String value)
    {
        this.settingThings = settingThings;
        this.index = index;
        this.unitName = unitName;
        this.unit1 = unit1;
        this.unit2 = unit2;
        this.unit3 = unit3;
        this.value = value;
    }

    public String getUnit1()
    {
        return unit1;
    }

    public String getUnit2()
    {
        return unit2;
    }

    public String getUnit3()
    {
        return unit3;
    }
}
