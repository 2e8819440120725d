/*
 * Collects one firmware file from a reply. Name, MD5 and data text is appended, chunk by chunk,
 * while the File element is open. When File closes, a FirmwareFile is built from the three
 * strings.
 */
package com.valmerel.soap.webresponse;

import com.valmerel.soap.model.FirmwareFile;

public class SystemGetFirmwareFileResponse extends WebResponse {

    private boolean fileTag;
    private boolean nameTag;
    private boolean md5Tag;
    private boolean dataTag;

    private String name;
    private String md5;
    private String data;

    public FirmwareFile getFirmwareFile() {
        return firmwareFile;
    }

    private FirmwareFile firmwareFile;


    public SystemGetFirmwareFileResponse(String resCode) {
        super(resCode);
    }

    @Override
    protected void setStatusNode(String name, boolean currentVal) {
        super.setStatusNode(name, currentVal);

        if (name.equalsIgnoreCase("File")) {

            if (!currentVal && fileTag){
                // this. is needed because the name parameter hides the field. getFirmwareFile
                // stays null until a File element closes, and any part that got no text is passed
                // as null.
                firmwareFile = new FirmwareFile(this.name, this.md5, this.data);
            }
            fileTag = currentVal;

        } else if (name.equalsIgnoreCase("ns:Name")) {
            nameTag = currentVal;
        } else if (name.equalsIgnoreCase("ns:MD5")) {
            md5Tag = currentVal;
        } else if (name.equalsIgnoreCase("ns:Data")) {
            dataTag = currentVal;
        }

    }

    @Override
    protected void storeValue(char[] ch, int start, int length) {
        super.storeValue(ch, start, length);
        // Text outside File, or under File but outside Name, MD5 and Data, is ignored.
        String value = new String(ch, start, length);
        if (fileTag) {
            if (nameTag) {
                name = name == null ? value : name + value;
            } else if (md5Tag) {
                md5 = md5 == null ? value : md5 + value;
            } else if (dataTag) {
                if (data == null){
                    data = "";
                }
                data += value;
            }
        }
    }
}
