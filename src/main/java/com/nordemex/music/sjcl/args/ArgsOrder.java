package com.nordemex.music.sjcl.args;

import com.soldavex.seani.comm.dal.IArg;

import java.util.Objects;

public class ArgsOrder implements IArg {
    public String DevID;
    public String State;
    public String Loop;
    public String Name;

    /**
     * Subclasses are accepted too. Two instances count as equal when DevID, State, Loop and Name
     * are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null && getClass().isAssignableFrom(obj.getClass())) {
            ArgsOrder data = (ArgsOrder) obj;
            return Objects.equals(DevID, data.DevID) && Objects.equals(State, data.State)
                    && Objects.equals(Loop, data.Loop) && Objects.equals(Name, data.Name);
        } else return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(DevID, State, Loop, Name);
    }
}
