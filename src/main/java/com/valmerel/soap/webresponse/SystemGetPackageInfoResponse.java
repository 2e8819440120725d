/*
 * Reads the names listed under PackageFileInfos into a String array. The list is made when that
 * element opens, each Name's text is added when the Name closes, and the list becomes the array
 * when PackageFileInfos closes.
 */
package com.valmerel.soap.webresponse;

import java.util.ArrayList;

public class SystemGetPackageInfoResponse extends WebResponse {

    private boolean infosTag;
    private boolean itemTag;
    private boolean nameTag;

    private ArrayList<String> packageFileInfoList;

    public String[] getPackageFileInfo() {
        return packageFileInfo;
    }

    private String[] packageFileInfo;

    public SystemGetPackageInfoResponse(String resCode) {
        super(resCode);
    }


    private String fwName;

    @Override
    protected void setStatusNode(String name, boolean currentVal) {
        super.setStatusNode(name, currentVal);
        if (name.equalsIgnoreCase("PackageFileInfos")) {
            if (!currentVal && infosTag){
                // getPackageFileInfo returns null until this close happens; the array keeps the
                // order the names appeared in.
                packageFileInfo = packageFileInfoList.toArray(new String[packageFileInfoList.size()]);
            }else if (!infosTag && currentVal ){
                packageFileInfoList = new ArrayList<>();
            }
            infosTag = currentVal;
        }
        else if (name.equalsIgnoreCase("ns:item")) {
            itemTag = currentVal;
        }
        else if (name.equalsIgnoreCase("ns:Name")) {
            if (!currentVal && nameTag && fwName != null) {
                packageFileInfoList.add(fwName);
            }
            // Cleared on both open and close, so a Name with no text adds nothing and its text
            // never carries into the next Name.
            fwName = null;
            nameTag = currentVal;
        }
    }

    @Override
    protected void storeValue(char[] ch, int start, int length) {
        super.storeValue(ch, start, length);
        String value = new String(ch, start, length);
        // Text chunks inside item and Name are joined and added as one entry when Name closes.
        if (itemTag && nameTag) {
            fwName = fwName == null ? value : fwName + value;
        }
    }
}
