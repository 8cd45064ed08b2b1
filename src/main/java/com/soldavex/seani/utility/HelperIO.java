/*
 * Static helpers that read streams and sockets into strings, write hex-encoded bytes to a socket,
 * probe whether a socket is connected, and do small file operations through Guava's Files. The
 * socket helpers take a flag that says whether to close the socket's streams afterwards. Errors
 * from closing are swallowed, while I/O errors from the transfer itself are rethrown. File writes
 * create any missing parent folders first, and file reads and writes both use the platform default
 * charset.
 */
package com.soldavex.seani.utility;

import com.google.common.io.Files;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.List;

public class HelperIO {
    /**
     * The loop runs until read returns -1, so it blocks until the stream ends. The stream is not
     * closed here and stays the caller's to close.
     */
    public static String inputStreamToString(InputStream is ) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int readBytes;
        byte[] bytes = new byte[14096];
        while (true)
        {
            readBytes = is.read(bytes);
            if (readBytes == -1) break;
            // The bytes are collected and decoded once, with the platform default charset.
            out.write(bytes, 0, readBytes);
        }
        return out.toString();
    }
    public static String readerToString(Reader reader){
       return null;
    }
    public static void musicSocketWrite(Socket socket, String msgHex, Boolean isClose) throws IOException {
        OutputStream out = null;
        BufferedOutputStream bufferedOut=null;
        try {
            out=socket.getOutputStream();
            // HelperString.HexstrToByte turns the hex text into bytes, which are written in one
            // buffered write and flushed so they go out before the method returns.
            byte[] msg=HelperString.HexstrToByte(msgHex);
            bufferedOut=new BufferedOutputStream(out);
            bufferedOut.write(msg);
            bufferedOut.flush();
        } catch (IOException e) {
            throw e;
        }finally {
            try {
                // When isClose is false the streams are left open, because closing a socket's
                // stream also closes the socket.
                if(isClose) {
                    if(null!=bufferedOut)
                        bufferedOut.close();
                    if(null!=out)
                        out.close();
                }
           } catch (Exception e) {
            }
        }
    }
    public static Boolean isConnect(Socket _socket){
        Boolean rev=false;
        try{
            // If sendUrgentData fails, its exception leaves rev false. The isConnected check alone
            // would not be enough, because it keeps returning true once the socket has ever
            // connected.
            _socket.sendUrgentData(0xFF);
            rev=true;
        }
        catch(Exception e){
        }
        return _socket.isConnected( )&&rev;
      }
    public static String musicSocketRead(Socket socket, Boolean IsClose) throws IOException {
        InputStream in=null;
        BufferedInputStream bufferedIn=null;
        try{
            in=socket.getInputStream();
            bufferedIn=new BufferedInputStream(in);
            String rev="";
            // The loop reads only bytes that are available without blocking, so a reply still in
            // transit is cut short. Each byte becomes unpadded lowercase hex with a leading space,
            // so the bytes 0x0A and 0xFF give " a ff".
            while(bufferedIn.available()>0){
                rev=rev+" "+Integer.toHexString(bufferedIn.read());
            }
            return rev;
          }
        catch(IOException e){
            throw e;
        }finally {
        try {
            if (IsClose) {
                bufferedIn.close();
                if (null != in) {
                    in.close();
                }
            }
        } catch (Exception e) {
        }
        }
    }

    public static void createFolder(String filePath) {
        File f = new File(filePath);
        if (!f.exists()) {
            f.mkdirs();
        }
    }
    public static boolean writeFile(String destFile, String exString) {
        File file = new File(destFile);
        // getAbsoluteFile is used so that a relative name still has a parent; for "out.txt" the
        // parent is the current directory.
        createFolder(file.getAbsoluteFile().getParent());
        BufferedWriter bw = null;
        try {
            bw = Files.newWriter(file, Charset.defaultCharset());
            bw.write(exString);
            // Flushed here, so a failed write to the disk is thrown and not reported as written.
            bw.flush();
            return true;
        } catch (Exception e) {
            // Any failure becomes an Error that carries only the message. Callers that catch
            // Exception will not catch it, and the method never returns false.
            throw new Error(e.getMessage());
        } finally {
            if (bw != null) {
                try {
                    bw.flush();
                    bw.close();
                } catch (Exception e) {
                }
            }
        }
    }
    public static String readFile(String destFile){
        File file = new File(destFile);
        if (!file.exists()) {
            return null;
        }
        String result = "";
        try {
            List<String> lines = Files.readLines(file, Charset.defaultCharset());
            // readLines strips line terminators and the lines are joined with no separator, so
            // "a\nb" yields "ab". A missing file or a read failure gives null, while an empty file
            // gives "".
            for (String line : lines) {
                result = result + line;
            }
        }
        catch(Exception e){
            return null;
        }
        return result;
    }
    public static boolean isExists(String destFile){
        File file = new File(destFile);
        return file.exists();
    }
}
