/*
 * Wraps blocking HTTP calls with the bundled Apache-style client. Each method builds a fresh
 * client, sends one request and, except getHeader, reads the whole response body as a UTF-8
 * string. The client lives in try-with-resources, so it is closed only after the body or header
 * has been read. No status code is checked, so an error page's body comes back like any other.
 * Every exception is printed and swallowed, and null is the failure result everywhere except
 * put(url), which returns an empty string.
 */
package com.aldavia.compression.http.http;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.client.methods.HttpPut;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;

import java.util.List;

import org.apache.commons.io.IOUtils;

public class HttpClientUtil {


    /**
     * Sends httpEntity as the POST body, and the content type comes from the entity the caller
     * built.
     */
    public static String post(String url, HttpEntity httpEntity){
        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            HttpPost httpPost = new HttpPost(url);
            httpPost.setEntity(httpEntity);
            HttpResponse response = client.execute(httpPost);
            HttpEntity entity = response.getEntity();
            byte[] bytes = IOUtils.toByteArray(entity.getContent());
            // The charset is fixed to UTF-8 whatever the response declares.
            return new String(bytes, "utf-8");
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts like post but ignores the body and returns the first value of the header called name.
     * If the response lacks that header, indexing the empty array throws and the catch returns
     * null.
     */
    public static String getHeader(String url,HttpEntity httpEntity,String name){
        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            HttpPost httpPost = new HttpPost(url);
            httpPost.setEntity(httpEntity);
            HttpResponse response = client.execute(httpPost);
            Header[] headerFields = response.getHeaders(name);
            return headerFields[0].getValue();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static String get(String url,List<Header> headers) {
        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            HttpGet httpGet = new HttpGet(url);
            // Each header in the list is added rather than set, so a name that appears twice in
            // the list is sent twice.
            headers.forEach(header -> httpGet.addHeader(header));
            HttpResponse response = client.execute(httpGet);
            HttpEntity entity = response.getEntity();
            byte[] bytes = IOUtils.toByteArray(entity.getContent());
            return new String(bytes, "utf-8");
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static String get(String url) {
        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            HttpGet httpGet = new HttpGet(url);
            HttpResponse response = client.execute(httpGet);
            HttpEntity entity = response.getEntity();
            byte[] bytes = IOUtils.toByteArray(entity.getContent());
            return new String(bytes, "utf-8");
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the body with one extra header, such as the Cookie header that RtspUtils supplies.
     */
    public static String put(String url,HttpEntity httpEntity,Header header){
        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            HttpPut httpPut = new HttpPut(url);
            httpPut.setEntity(httpEntity);
            httpPut.addHeader(header);
            HttpResponse response = client.execute(httpPut);
            HttpEntity entity = response.getEntity();
            byte[] bytes = IOUtils.toByteArray(entity.getContent());
            return new String(bytes, "utf-8");
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static String put(String url){
        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            HttpPut httpPut = new HttpPut(url);
            HttpResponse response = client.execute(httpPut);
            HttpEntity entity = response.getEntity();
            byte[] bytes = IOUtils.toByteArray(entity.getContent());
            return new String(bytes, "utf-8");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Failure here yields an empty string, not null, so callers cannot tell it apart from an
        // empty reply body.
        return "";
    }
}
