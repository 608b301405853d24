// Stand-in for the RPC framework's @Serialization annotation (outside code): how the request body is written.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Serialization {
    Class<? extends Serializer> value();

    interface Serializer {
        String contentType();

        String serialize(Object body);
    }
}
