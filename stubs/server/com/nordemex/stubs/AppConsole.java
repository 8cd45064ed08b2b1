// The start command's console (run by stubs/start.sh, not by the test suite): starts the stand-in
// servers, starts the app in Robolectric as the system would, then acts on the screen by the lines
// typed on standard input and prints what the screen shows after each. "help" lists the commands.
package com.nordemex.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.nordemex.office.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppConsole {
    static final String HELP = String.join("\n",
            "tap <id|text>            tap a view (its id name, text or description)",
            "long <id|text>           long-press a view",
            "type <id|text> <text>    type into a field (replaces its text)",
            "back                     the back key",
            "restart                  close every screen of the app and start it again from the launcher",
            "kill <service>           the system ends that service of the app (e.g. MusicService)",
            "drawer                   swipe the drawer menu open",
            "allow | deny             answer the permission prompt",
            "wait <seconds>           let time pass",
            "show                     print the screen again",
            "shot <file.png>          save a screenshot",
            "server register <account> [serial]    register a device serial (default: this device's)",
            "server music <hex frame>              queue a music order for this device (spaces allowed)",
            "server ring <userCode> <doorbellMac>  press a doorbell",
            "server version <package> <version> <url>   set the newest version of an app",
            "server ops | server logs              what the app did at the server; the logs it posted",
            "host stop | host start                stop or start the music host",
            "doorbell <mac> [type]                 the doorbell device raises its own alarm (type 13: pressed)",
            "broadcast <action> <extra> <value>    another app's broadcast (the voice assistant, the player)",
            "quit");

    @Test
    public void run() throws Exception {
        OfficeServer office = new OfficeServer(Integer.getInteger("office.port", 18080));
        MusicHost music = new MusicHost(Integer.getInteger("music.port", 18090));
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) lines.add(line);
            } catch (Exception ignore) {
            }
            lines.add("quit");
        }, "console-input");
        reader.setDaemon(true);
        reader.start();

        System.out.println("office stand-in on 127.0.0.1:" + office.getPort() + ", music host on 127.0.0.1:18090; 'help' lists the commands");
        AppHost host = new AppHost();
        host.pump(1500);
        print(host);
        try {
            while (true) {
                String line = lines.poll(100, TimeUnit.MILLISECONDS);
                if (line == null) {
                    host.pump(100);
                    continue;
                }
                line = line.trim();
                if (line.isEmpty()) continue;
                System.out.println("> " + line);
                if (line.equals("quit")) break;
                String result = command(host, office, line);
                if (result == null) {
                    host.pump(1000);
                    print(host);
                } else {
                    System.out.println(result);
                }
                if (line.startsWith("host ")) {
                    if (line.equals("host stop")) music.stop();
                    if (line.equals("host start")) music = new MusicHost(18090);
                }
            }
        } finally {
            host.close();
            office.stop();
            music.stop();
        }
    }

    /** Does one command; null when the screen should be printed after it, else the text to print. */
    private String command(AppHost host, OfficeServer office, String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "help":
                return HELP;
            case "tap":
                return host.tap(arg(line, 1)) ? null : "no such view: " + arg(line, 1);
            case "long":
                return host.longPress(arg(line, 1)) ? null : "no such view: " + arg(line, 1);
            case "type":
                return w.length < 3 ? "type <id|text> <text>" : host.type(w[1], w[2]) ? null : "no such field: " + w[1];
            case "back":
                host.back();
                return null;
            case "restart":
                host.closeScreens();
                host.start();
                return null;
            case "kill":
                Class<? extends android.app.Service> service = service(host, arg(line, 1));
                if (service == null || host.service(service) == null) return "no such service running: " + arg(line, 1);
                host.killService(service);
                return null;
            case "drawer":
                return host.swipeDrawer() ? null : "no drawer on this screen";
            case "allow":
            case "deny":
                if (host.pendingPermissions() == null) return "no permission prompt";
                host.answerPermissions(w[0].equals("allow"));
                return null;
            case "wait":
                host.pump((long) (Double.parseDouble(arg(line, 1)) * 1000));
                return null;
            case "show":
                return null;
            case "shot":
                // Every window on screen, the bottom one first, each at its place.
                View bottom = host.windows().get(0);
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, bottom.getWidth()), Math.max(1, bottom.getHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                for (View window : host.windows()) {
                    int[] at = new int[2];
                    window.getLocationOnScreen(at);
                    canvas.save();
                    canvas.translate(at[0], at[1]);
                    window.draw(canvas);
                    canvas.restore();
                }
                try (FileOutputStream out = new FileOutputStream(arg(line, 1))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return "saved " + arg(line, 1);
            case "server":
                return server(office, line.split("\\s+"));
            case "host":
                return "music host " + (line.equals("host stop") ? "stopped" : "started");
            case "broadcast":
                String[] b = line.split("\\s+", 4);
                if (b.length < 4) return "broadcast <action> <extra> <value>";
                host.app.sendBroadcast(new android.content.Intent(b[1]).putExtra(b[2], b[3]));
                return null;
            case "doorbell":
                com.p2p.core.P2PHandler.getInstance().deviceAlarm(w.length > 1 ? w[1] : "", w.length > 2 ? Integer.parseInt(w[2]) : 13);
                return null;
            default:
                return "unknown command; 'help' lists them";
        }
    }

    /** The app's service of that simple name, as its manifest declares them. */
    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Service> service(AppHost host, String name) throws Exception {
        android.content.pm.ServiceInfo[] services = host.app.getPackageManager()
                .getPackageInfo(AppHost.PACKAGE, android.content.pm.PackageManager.GET_SERVICES).services;
        for (android.content.pm.ServiceInfo info : services) {
            if (info.name.endsWith("." + name)) return (Class<? extends android.app.Service>) Class.forName(info.name);
        }
        return null;
    }

    private String server(OfficeServer office, String[] w) {
        String me = App.getDefault().getDevID();
        switch (w.length > 1 ? w[1] : "") {
            case "register":
                return office.registerDevice(w[2], w.length > 3 ? w[3] : me) ? "registered " + (w.length > 3 ? w[3] : me) + " for " + w[2] : "no such account";
            case "music":
                String frame = String.join(" ", java.util.Arrays.copyOfRange(w, 2, w.length));
                office.addMusicOrder(me, frame);
                return "queued " + frame;
            case "ring":
                office.ring(w[2], w[3]);
                return "doorbell " + w[3] + " pressed";
            case "version":
                office.setVersion(w[2], w[3], w[4]);
                return "newest " + w[2] + " is now " + w[3];
            case "ops":
                return String.join("\n", office.operations());
            case "logs":
                return office.logs().toString();
            default:
                return "server register|music|ring|version|ops|logs";
        }
    }

    private static String extras(android.content.Intent intent) {
        StringBuilder sb = new StringBuilder();
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) sb.append(key).append('=').append(intent.getExtras().get(key)).append(' ');
        }
        return sb.toString().trim();
    }

    private static String arg(String line, int index) {
        String[] w = line.split("\\s+", index + 1);
        return w.length > index ? w[index] : "";
    }

    private static void print(AppHost host) {
        for (String toast : host.newToasts()) System.out.println("提示: " + toast);
        for (android.content.Intent i : host.newBroadcasts()) System.out.println("广播: " + i.getAction() + " " + extras(i));
        String[] perms = host.pendingPermissions();
        if (perms != null) System.out.println("权限请求: " + String.join(", ", perms) + " (allow / deny)");
        List<android.content.Intent> external = host.external;
        while (!external.isEmpty()) System.out.println("系统: " + external.remove(0));
        System.out.print(host.screen());
        System.out.flush();
    }
}
