/*
 * Holds one setting entry as plain data: its SettingThings category, a position, header and type
 * text, an attached UnitsModel and a value string, all supplied by the constructor.
 */
package com.solvefen.SettingsPackage.Models;

import com.solvefen.Enums.SettingThings;

public class InterfaceModel
{
    private SettingThings things;
    private int index;
    private String header;
    private String type;
    private UnitsModel unitsModel;
    private String value;

    public InterfaceModel(SettingThings things, int index, String header, String type, UnitsModel unitsModel, String value)
    {
        this.things = things;
        this.index = index;
        this.header = header;
        this.type = type;
        this.unitsModel = unitsModel;
        this.value = value;
    }

    public SettingThings getThings()
    {
        return things;
    }

    public String getValue()
    {
        return value;
    }

    public String getHeader()
    {
        return header;
    }

    /**
     * Header and type are the only fields that can change after construction; category, units and
     * value keep the constructor's arguments.
     */
    public void setHeader(String header)
    {
        this.header = header;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public UnitsModel getUnitsModel()
    {
        return unitsModel;
    }
}
