// Stand-in for the RPC framework's Gson reply reader (outside code).
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

public class GsonDeserializer implements Deserialization.Deserializer {
    @Override
    public Object deserialize(String text, Type type) throws IOException {
        try {
            return new Gson().fromJson(text, type);
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }
}
