/*
 * Talks to a gateway's JSON HTTP API and drives an external ffmpeg process. login posts the
 * credentials and returns the raw Set-Cookie value, and every other API call sends that value back
 * as a Cookie header, so login must come first, as main shows. access and setCoder PUT a request
 * object serialized by fastjson, while getOutStream and getAccessStatus GET a result list and
 * return only its first entry. rtspToMp4 and publish build ffmpeg command lines, start the process
 * and block while echoing its error stream.
 */
package com.aldavia.compression.http.http;

import com.alibaba.fastjson.JSON;
import com.aldavia.compression.http.http.entity.AccessReq;
import com.aldavia.compression.http.http.entity.CoderReq;
import com.aldavia.compression.http.http.entity.Status;
import com.aldavia.compression.http.http.entity.StatusResult;
import com.aldavia.compression.http.http.entity.Stream;
import com.aldavia.compression.http.http.entity.StreamResult;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class RtspUtils {

  // The gateway's address is a setting: -Dgateway=host:port, this one by default.
  private static final String ADDRESS = "http://" + System.getProperty("gateway", "10.40.81.12:8080");
  private static final String LOGIN_URL = ADDRESS + "/api/user/login";
  private static final String ACCESS_URL = ADDRESS + "/api/access";
  private static final String CODER_URL = ADDRESS + "/api/coder";
  private static final String STATUS_URL = ADDRESS + "/api/status/access";
    private static final ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
  public static String login(String username,String password) {
        // A raw map serializes to a JSON object with the keys username and password.
        Map map = new HashMap();
        map.put("username", username);
        map.put("password", password);
        String json = JSON.toJSONString(map);
        // Returns the full Set-Cookie value, attributes included, or null when the call fails or
        // the header is absent.
        return HttpClientUtil.getHeader(LOGIN_URL,new StringEntity(json, ContentType.APPLICATION_JSON),"Set-Cookie");
    }

    public static String access(AccessReq req,String cookie) {
      String json = JSON.toJSONString(req);
      // Returns the gateway's reply body as a string, and an empty string means the request
      // failed.
      return HttpClientUtil.put(ACCESS_URL,new StringEntity(json, ContentType.APPLICATION_JSON),new BasicHeader("Cookie",cookie));
    }

    public static Stream getOutStream(String cookie) {
      List<Header> headers = new ArrayList<>();
      headers.add(new BasicHeader("Content-Type","application/json; charset=utf-8"));
      headers.add(new BasicHeader("Cookie",cookie));
      String result = HttpClientUtil.get(CODER_URL, headers);
      // The reply is mapped onto StreamResult, and only the first entry of its result list is
      // used.
      StreamResult streamResult =JSON.parseObject(result,StreamResult.class);
      return streamResult == null ? null : streamResult.getResult().get(0); // null when the request failed
    }

  public static Status getAccessStatus(String cookie) {
    List<Header> headers = new ArrayList<>();
    headers.add(new BasicHeader("Content-Type","application/json; charset=utf-8"));
    headers.add(new BasicHeader("Cookie",cookie));
    String result = HttpClientUtil.get(STATUS_URL, headers);
    StatusResult status =JSON.parseObject(result,StatusResult.class);
    // The raw reply is echoed to standard output on every call.
    System.out.println(result);
    return status == null ? null : status.getResult().get(0);
  }

    /**
     * Uses the same PUT pattern as access, but against the coder endpoint.
     */
    public static String setCoder(CoderReq req,String cookie) {
      String json = JSON.toJSONString(req);
      return HttpClientUtil.put(CODER_URL,new StringEntity(json, ContentType.APPLICATION_JSON),new BasicHeader("Cookie",cookie));
    }

    public static void main(String[] args) throws Exception{
        String cookie = login("admin", "admin");
        AccessReq accessReq = new AccessReq();
        accessReq.setId(1);
        accessReq.setIpProtocol(1);
        // Reports this machine's own address as the device IP.
        accessReq.setDeviceIp(InetAddress.getLocalHost().getHostAddress());
        accessReq.setUrl("rtsp://10.40.81.236:8554/live/test");
        accessReq.setMediaProtocol(1);
        accessReq.setUsername("admin");
        accessReq.setPassword("admin");
        String response = access(accessReq, cookie);
        System.out.println(response);
    }

  public static void rtspToMp4(String rtspStr) {
    String pathPattern = "D://testVideo/%s.mp4";
    String localUrl = String.format(pathPattern,(Object) null);
    File file = new File(localUrl);
    // Any old file is removed first, and the -y flag below also tells ffmpeg to overwrite.
    if (file.exists()) {
      file.delete();
    }
    List<String> cmd = new ArrayList<>();
    cmd.add("ffmpeg");
    cmd.add("-y");
    cmd.add("-i");
    cmd.add(rtspStr);
    // Video and audio streams are copied without re-encoding and muxed into an MP4 container.
    cmd.add("-vcodec");
    cmd.add("copy");
    cmd.add("-acodec");
    cmd.add("copy");
    cmd.add("-f");
    cmd.add("mp4");
    cmd.add(localUrl);

    try {
      Runtime runtime = Runtime.getRuntime();
      Process process = runtime.exec(cmd.toArray(new String[0]));

      // The hook runs only when the JVM shuts down and kills ffmpeg if it is still running. One
      // hook is added per call.
      runtime.addShutdownHook(new Thread() {
        public void run() {
          System.out.println("转换完成");
          process.destroy();
        }
      });
      InputStream errorStream = process.getErrorStream();
      BufferedReader br = new BufferedReader(new InputStreamReader(errorStream));
      String line;
      // ffmpeg writes its progress to stderr, and readLine returns null only once the process
      // closes the stream, so this loop blocks the caller until ffmpeg ends. Draining the stream
      // also keeps a full pipe from stalling ffmpeg.
      while ((line = br.readLine()) != null){
        System.out.println(line);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

    public static void publish() {
        String localUrl = "C:\\Users\\demo\\Desktop\\视频文件\\mp4\\白老板飙车_爱给网_aigei_com.mp4";
        String remoteAddress = "rtsp://10.40.81.236:8554/live/test";
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        // The -re flag reads the input at its native frame rate, so the file is pushed in real
        // time rather than as fast as possible.
        cmd.add("-re");
        cmd.add("-i");
        cmd.add(localUrl);
        cmd.add("-c");
        cmd.add("copy");
        // The -f rtsp flag makes ffmpeg publish the copied streams to the RTSP address instead of
        // writing a file.
        cmd.add("-f");
        cmd.add("rtsp");
        cmd.add(remoteAddress);
        try {
            Runtime runtime = Runtime.getRuntime();
            Process process = runtime.exec(cmd.toArray(new String[0]));
            // Uses the same shutdown hook and blocking stderr loop as rtspToMp4.
            runtime.addShutdownHook(new Thread() {
                public void run() {
                    System.out.println("推流完成");
                    process.destroy();
                }
            });
            InputStream errorStream = process.getErrorStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(errorStream));
            String line;
            while ((line = br.readLine()) != null){
                System.out.println(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
