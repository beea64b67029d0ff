/*
 * Callback that carries a typed result. getResultType reads T from the subclass's generic
 * superclass, so callers must subclass with a concrete type argument.
 */
package com.wz.ln.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 带返回类型的回调，T 取自子类的泛型参数
 */
public abstract class RequestCallBack<T> extends BaseCallBack {

    public abstract void onSuccess(T result);

    Type getResultType() {
        // Reads the first type argument of the direct superclass, so a subclass of a subclass must
        // itself declare that argument.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
