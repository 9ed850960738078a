package com.comm.lib.network.func;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.network.transformers.TransformersFactory;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * Zips two envelopes into one List of their payloads, in order (a payload may be null). A failed
 * envelope fails the whole zip with the server's message.
 */
public class LLBiFunction implements BiFunction<BaseResBean<?>, BaseResBean<?>, List> {

    @Override
    public List apply(BaseResBean<?> first, BaseResBean<?> second) throws Exception {
        List<Object> list = new ArrayList<>();
        list.add(TransformersFactory.unwrap(first));
        list.add(TransformersFactory.unwrap(second));
        return list;
    }
}
