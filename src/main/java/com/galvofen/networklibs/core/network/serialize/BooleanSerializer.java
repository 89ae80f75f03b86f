package com.galvofen.networklibs.core.network.serialize;

import d.d.e.o_2;
import d.d.e.p;
import d.d.e.q;
import d.d.e.u;
import d.d.e.v;
import d.d.e.w;
import d.d.e.x;

import java.lang.reflect.Type;

public class BooleanSerializer implements x<Boolean>, p<Boolean> {

    @Override
    public q serialize(Boolean src, Type typeOfSrc, w context) {
        return new v(src ? 1 : 0);
    }

    @Override
    public Boolean deserialize(q json, Type typeOfT, o_2 context) throws u {
        return json.c() == 1;
    }
}
