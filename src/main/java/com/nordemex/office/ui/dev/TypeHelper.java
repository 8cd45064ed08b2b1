package com.nordemex.office.ui.dev;

import com.nordemex.office.ui.dev.type.DevType;

public class TypeHelper {
    // Looks up the handler class Type<SBZ_TYPE> in the type package by name
    public static DevType getType(DevRow row) {
        try {
            // The class name is built from SBZ_TYPE, for example type "5" gives Type5. The class
            // needs a no-arg constructor. Any failure yields null, and DevRow falls back to its
            // default icon.
            Class cls = Class.forName("com.nordemex.office.ui.dev.type.Type" + row.getDev().SBZ_TYPE);

            if (cls != null) {
                DevType type= (DevType) cls.newInstance();
                type.setDevRow(row);
                return type;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
