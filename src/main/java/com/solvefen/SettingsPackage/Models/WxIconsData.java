/*
 * Plain data holder filled entirely through its constructor, with one row able to act as a header
 * or as an icon entry. Only the header flag and header text can change after construction. The
 * icon name, description and list are exposed through getters alone.
 */
package com.solvefen.SettingsPackage.Models;

import com.solvefen.Models.WxIcon;

import java.util.List;

public class WxIconsData {

    private boolean isHeader;
    private String headerText;
    private String iconName;
    private String iconDescription;
    private List<WxIcon> wxIcons;

    public WxIconsData(boolean isHeader, String headerText, String iconName, String iconDescription, List<WxIcon> wxIcons) {
        this.isHeader = isHeader;
        this.headerText = headerText;
        this.iconName = iconName;
        this.iconDescription = iconDescription;
        this.wxIcons = wxIcons;
    }

    /**
     * Returns the same list reference given to the constructor, so a caller's later changes to
     * that list also show up here.
     */
    public List<WxIcon> getWxIcons() {
        return wxIcons;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getIconName() {
        return iconName;
    }

    public String getIconDescription() {
        return iconDescription;
    }

}
