package com.comm.lib.network.func;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.network.transformers.TransformersFactory;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function3;

/**
 * Zips three envelopes into one List of their payloads, in order (a payload may be null). A failed
 * envelope fails the whole zip with the server's message.
 */
public class LLFunction3 implements Function3<BaseResBean<?>, BaseResBean<?>, BaseResBean<?>, List> {

    @Override
    public List apply(BaseResBean<?> first, BaseResBean<?> second, BaseResBean<?> third) throws Exception {
        List<Object> list = new ArrayList<>();
        list.add(TransformersFactory.unwrap(first));
        list.add(TransformersFactory.unwrap(second));
        list.add(TransformersFactory.unwrap(third));
        return list;
    }
}
