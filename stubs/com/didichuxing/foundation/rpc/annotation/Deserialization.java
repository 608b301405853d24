// Stand-in for the RPC framework's @Deserialization annotation (outside code): how the reply is read.
package com.didichuxing.foundation.rpc.annotation;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Type;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Deserialization {
    Class<? extends Deserializer> value();

    interface Deserializer {
        Object deserialize(String text, Type type) throws IOException;
    }
}
