// Stand-in for the background music host: a TCP server on this machine speaking the music frames
// (7E 7E, source, target, order, payload, 01, 0D 0A). It keeps its own player state (playing or
// paused, loop, volume, a small song list and the position in it) and answers each frame with one
// frame: the play state, the loop mode, the volume or the song name.
package com.nordemex.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MusicHost {
    static final int HEART = 0xC0, PLAY_PAUSE = 0xC1, PRE = 0xC2, NEXT = 0xC3, LOOP = 0xC4, VOL = 0xC5,
            STATE = 0xC6, SONG = 0xCA;

    private final ServerSocket server;
    private final List<Socket> clients = new ArrayList<>();
    private final List<String> songs = Arrays.asList("晨光", "海风", "夜曲");
    public volatile boolean playing = false;
    public volatile boolean loop = false;
    public volatile int volume = 8;
    public volatile int position = 0;
    /** Orders received, oldest first. */
    private final List<Integer> received = new ArrayList<>();

    public MusicHost(int port) throws IOException {
        server = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "music-host");
        accept.setDaemon(true);
        accept.start();
    }

    public String song() {
        return songs.get(position);
    }

    public synchronized List<Integer> received() {
        return new ArrayList<>(received);
    }

    /** Stops listening and drops every link. */
    public void stop() throws IOException {
        server.close();
        synchronized (clients) {
            for (Socket s : clients) s.close();
            clients.clear();
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                synchronized (clients) {
                    clients.add(s);
                }
                Thread t = new Thread(() -> serve(s), "music-host-link");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            List<Integer> frame = new ArrayList<>();
            int b;
            while ((b = in.read()) >= 0) {
                frame.add(b);
                int n = frame.size();
                if (n >= 2 && frame.get(n - 2) == 0x0D && frame.get(n - 1) == 0x0A) {
                    byte[] reply = answer(frame);
                    frame.clear();
                    if (reply != null) {
                        out.write(reply);
                        out.flush();
                    }
                }
            }
        } catch (IOException ignore) {
            // the link is gone
        }
    }

    /** frame: 7E 7E source target order payload... 01 0D 0A */
    synchronized byte[] answer(List<Integer> frame) {
        if (frame.size() < 8 || frame.get(0) != 0x7E || frame.get(1) != 0x7E) return null;
        int order = frame.get(4);
        int[] payload = new int[frame.size() - 8];
        for (int i = 0; i < payload.length; i++) payload[i] = frame.get(5 + i);
        received.add(order);
        switch (order) {
            case HEART:
                return frame(HEART);
            case PLAY_PAUSE:
                playing = !playing;
                return frame(STATE, playing ? 0x31 : 0x30);
            case STATE:
                return frame(STATE, playing ? 0x31 : 0x30);
            case PRE:
                position = (position + songs.size() - 1) % songs.size();
                return songFrame();
            case NEXT:
                position = (position + 1) % songs.size();
                return songFrame();
            case SONG:
                return songFrame();
            case LOOP:
                loop = payload.length > 0 && payload[0] == 0x30;
                return frame(LOOP, loop ? 0x30 : 0x31);
            case VOL:
                boolean up = payload.length > 0 && payload[0] == 0x31;
                volume = Math.max(0, Math.min(15, volume + (up ? 1 : -1)));
                return frame(VOL, volume);
            default:
                return frame(order);
        }
    }

    private byte[] songFrame() {
        byte[] name = song().getBytes(StandardCharsets.UTF_8);
        int[] payload = new int[name.length];
        for (int i = 0; i < name.length; i++) payload[i] = name[i] & 0xFF;
        return frame(SONG, payload);
    }

    private static byte[] frame(int order, int... payload) {
        byte[] out = new byte[8 + payload.length];
        out[0] = 0x7E;
        out[1] = 0x7E;
        out[2] = 80;
        out[3] = 0;
        out[4] = (byte) order;
        for (int i = 0; i < payload.length; i++) out[5 + i] = (byte) payload[i];
        out[5 + payload.length] = 0x01;
        out[6 + payload.length] = 0x0D;
        out[7 + payload.length] = 0x0A;
        return out;
    }
}
