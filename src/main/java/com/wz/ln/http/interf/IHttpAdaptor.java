/*
 * Builder-style contract for one HTTP call: each setter returns the adaptor so calls can be
 * chained, and execute runs the request and returns its result as a string.
 */
package com.wz.ln.http.interf;

import com.wz.ln.http.enums.HttpMethod;

public interface IHttpAdaptor {

    public IHttpAdaptor addParameter(String name, String value);
    
    public IHttpAdaptor addHeader(String name, String value);
    
    public IHttpAdaptor setRequestMethod(HttpMethod method);
    
    public IHttpAdaptor setConnectTimeOut(int connectTimeOut);
    
    public IHttpAdaptor setReadTimeOut(int readTimeOut);
    
    public String execute();
    
    public String getCharset();
    
}
