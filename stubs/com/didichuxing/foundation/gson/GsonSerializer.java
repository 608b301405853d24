// Stand-in for the RPC framework's Gson body writer (outside code).
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.google.gson.Gson;

public class GsonSerializer implements Serialization.Serializer {
    @Override
    public String contentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public String serialize(Object body) {
        return new Gson().toJson(body);
    }
}
