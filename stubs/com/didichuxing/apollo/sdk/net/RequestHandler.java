// Stand-in for the Apollo toggle SDK's request hook (outside code): lets the app add parameters to each toggle request.
package com.didichuxing.apollo.sdk.net;

public abstract class RequestHandler {
    public abstract void handleRequestParams(RequestParams requestParams);
}
