/*
 * Plain holder, not a Room table, for the WebService.GetYYSB response.
 */
package com.nordemex.office.sjcl.ly.sj;

public class YYEntity {

    public YYEntity() {
        super();
    }

    public String TXT;
    public String RST;

}
