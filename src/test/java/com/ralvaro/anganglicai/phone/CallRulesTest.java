/*
 * Checks the rules of the calling layer directly, without the app's screens. It covers number
 * normalising, the masked text signalling that CallManager sends and RecvTcp parses over a
 * loopback TCP peer, and the media packets sent to a loopback UDP socket. It also covers
 * GetServerIp's ping layout and score, and JitterBuffer's ordering. In the signalling test, the
 * test plays the server: it accepts the client's connection, reads each request with read, answers
 * with write, and waits with await for the state the Handler records. Static fields of
 * CallManager, RecvTcp, RtpCallApi, GetServerIp and PingServer carry state between calls, so the
 * tests set them before use.
 */
package com.ralvaro.anganglicai.phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valnerio.gk.GetServerIp;
import com.valnerio.gk.PingServer;
import com.valnerio.tcp.CallManager;
import com.valnerio.tcp.JitterBuffer;
import com.valnerio.tcp.RecvTcp;
import com.valnerio.tcp.RtpCallApi;
import com.valnerio.utils.Data;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.PhoneHost;
import host.RealSleepClock;

/** The rules the calling jobs rest on: number normalising, signalling, packet layouts, jitter-buffer order. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class CallRulesTest {

    @Test
    public void numberNormalising() {
        // Each row is an input and its expected form. Mobile and 86-prefixed numbers get 0086 in
        // front, and separators and brackets drop. A domestic leading 0 drops, so 010-12345678
        // becomes 00861012345678. Other 00 numbers keep their own code, and 000 shrinks to 00.
        // Short service numbers such as 95-555 keep their digits only. Too short or non-digit
        // input gives an empty string.
        String[][] cases = {
                {"13800138000", "008613800138000"},
                {"+86 138-0013-8000", "008613800138000"},
                {"(86)13800138000", "008613800138000"},
                {"010-12345678", "00861012345678"},
                {"0044 20 7946 000", "0044207946000"},
                {"000441234567", "00441234567"},
                {"00860101234567", "0086101234567"},
                {"95-555", "95555"},
                {"8612", ""},
                {"123", ""},
                {"1380013800a", ""},
                {"", ""},
        };
        for (String[] c : cases) {
            // The input is the assertion message, so a failure names the case that broke.
            assertEquals(c[0], c[1], CallManager.Regulate_PhoneNumber(c[0]));
        }
    }

    @Test
    public void signallingAndMediaPackets() throws Exception {
        PhoneHost.device();
        // The handler records states that await reads while RecvTcp posts from its own thread, so
        // the list is synchronized.
        final List<Integer> states = Collections.synchronizedList(new ArrayList<Integer>());
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                states.add(msg.what);
            }
        };
        // Backlog 1 on an ephemeral loopback port: this socket is the signalling server the
        // manager connects to.
        ServerSocket peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Points the manager at the peer and starts from idle, since a state left by another test
        // would change how the call runs.
        CallManager.SERVERIP = CallManager.GETSERVERIP = "127.0.0.1";
        CallManager.SERVERPORT = peer.getLocalPort();
        CallManager.callState = CallManager.CALLSTATE_IDLE;
        CallManager manager = new CallManager(AppHost.app(), handler, "80000001", "secret");
        // The exact request expected, fields in this order, each ending in CRLF with a blank line
        // closing it. The password is the MD5 of the password between "A" and "FFFF". CalledNumber
        // is the normalised form, so both dialled spellings below give the same request.
        String makeCall = "Type: MakeCall\r\nProtocol: UDP\r\nLanguage: Simplified Chinese\r\nPLC: true\r\nUserName: 80000001\r\n"
                + "Password: " + Data.MD5("AsecretFFFF") + "\r\nCalledNumber: 008613800138000\r\n\r\n";

        // refused: the reason is Base64 UTF-8 after ErrorMsg, and is the last field
        manager.Makecall("138 0013 8000");
        // Makecall opens the connection, so accept must follow it.
        Socket link = peer.accept();
        assertEquals(makeCall, read(link.getInputStream()));
        // One reader per connection, started once the link exists; it turns server messages into
        // states on the handler.
        new RecvTcp(handler).start();
        write(link, "Type: MakeCall\r\nResult: Refused\r\nErrorMsg: " + b64("余额不足") + "\r\n\r\n");
        await(states, CallManager.CALLSTATE_REFUSED);
        assertEquals("余额不足", RecvTcp.Msg);
        // Closing the TCP link makes the next Makecall open a new connection, which the second
        // accept expects.
        manager.closeTCP();
        link.close();

        // accepted: the media port is the last field; then the call's status messages, one per read
        manager.Makecall("13800138000");
        link = peer.accept();
        assertEquals(makeCall, read(link.getInputStream()));
        new RecvTcp(handler).start();
        DatagramSocket media = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // A 5 s timeout makes a missing media packet fail the test instead of hanging it.
        media.setSoTimeout(5000);
        write(link, "Type: MakeCall\r\nResult: Accepted\r\nPort: " + media.getLocalPort() + "\r\n\r\n");
        byte[] first = receive(media);
        byte[] second = receive(media);
        // Layout traced: byte 0 is 0x87, byte 1 is 0, bytes 2–5 are a big-endian sequence from 0,
        // and byte 6 is the frame length 20. The frame sits at 7–26 and the previous frame at
        // 27–46, so 7 + 20 + 20 = 47 bytes.
        assertEquals(47, first.length);
        assertEquals((byte) 0x87, first[0]);
        assertEquals(0, first[1]);
        assertArrayEquals(new byte[]{0, 0, 0, 0}, Arrays.copyOfRange(first, 2, 6));
        assertArrayEquals(new byte[]{0, 0, 0, 1}, Arrays.copyOfRange(second, 2, 6));
        assertEquals(20, first[6]);
        // the second packet carries the first one's frame after its own
        assertArrayEquals(Arrays.copyOfRange(first, 7, 27), Arrays.copyOfRange(second, 27, 47));

        // Each status goes in its own write, and write sleeps 200 ms, so RecvTcp reads them one at
        // a time.
        write(link, "Type: CallStatus\r\nStatus: Ringing\r\n\r\n");
        await(states, CallManager.CALLSTATE_RINGING);
        write(link, "Type: CallStatus\r\nStatus: Established\r\n\r\n");
        await(states, CallManager.CALLSTATE_TALKING);
        manager.DTMF('5');
        assertEquals("Type: DTMF\r\nChar: 5\r\n\r\n", read(link.getInputStream()));
        manager.Ping();
        assertEquals("Type: Ping\r\n\r\n", read(link.getInputStream()));
        manager.Hangup();
        // The hang-up message type is spelled "Hungup" on the wire.
        assertEquals("Type: Hungup\r\n\r\n", read(link.getInputStream()));
        write(link, "Type: CallStatus\r\nStatus: Cleared\r\nClearedReason: " + b64("对方已挂机") + "\r\n\r\n");
        await(states, CallManager.CALLSTATE_CLEARED);
        assertEquals("对方已挂机", RecvTcp.Msg);
        // Waits up to 10 s for the player to be released.
        CallHost.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return RtpCallApi.m_player == null; // Cleared stops the call's audio
            }
        }, 10000);
        manager.closeTCP();
        link.close();
        media.close();
        peer.close();
    }

    @Test
    public void pingPacketsAndTheirScore() throws Exception {
        // A fresh threadInfo in slot 0 is where DoPing stores sendtime and where the score
        // accumulates in difftime.
        GetServerIp gk = new GetServerIp(AppHost.app());
        GetServerIp.pingInfo[0] = gk.new threadInfo();
        DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        DatagramSocket client = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // The packet's last two bytes come out as 0 and 3, matching DoPing's last two arguments
        // here.
        gk.DoPing(InetAddress.getLoopbackAddress(), server.getLocalPort(), client, 0, 3);
        // The buffer is larger than the 10-byte packet, so getLength reports the real size.
        byte[] ping = new byte[16];
        DatagramPacket d = new DatagramPacket(ping, ping.length);
        server.receive(d);
        long sent = GetServerIp.pingInfo[0].sendtime;
        assertEquals(10, d.getLength());
        // Bytes 0–3 hold the low 32 bits of the send time, and bytes 4–7 the low 32 bits of
        // sendtime × 1983, both big-endian.
        assertEquals(sent & 0xffffffffL, be(ping, 0, 4));
        assertEquals((sent * 1983) & 0xffffffffL, be(ping, 4, 8));
        assertEquals(0, ping[8]);
        assertEquals(3, ping[9]);

        // an answer to another ping than the current one (none sent by the timer yet: 0) adds 5000 ms;
        // one to the current ping adds its round trip; a wait that ends without one adds nothing
        GetServerIp.pingInfo[0].sendtime = System.currentTimeMillis();
        // The 100 ms timeout lets PingServer's waits end; ended waits add nothing to the score.
        client.setSoTimeout(100);
        new PingServer(client).start();
        server.send(d);
        // d shares the ping array, so this second echo is marked as an answer to the current ping
        // and adds only its round trip.
        ping[9] = 0;
        server.send(d);
        CallHost.listen(500);
        long score = GetServerIp.pingInfo[0].difftime;
        // Stops PingServer's loop before its socket closes.
        PingServer.m_keep_running = false;
        client.close();
        server.close();
        // The bound is 5000 from the first echo plus a loopback round trip under 500 ms.
        assertTrue(String.valueOf(score), score >= 5000 && score < 5500);
    }

    @Test
    public void jitterBufferOrder() {
        JitterBuffer jb = new JitterBuffer(3, 30, 320);
        byte[] out = new byte[320];
        push(jb, 3);
        push(jb, 1);
        assertEquals(0, jb.ReadData(out, out.length)); // waits for three packets
        push(jb, 2);
        push(jb, 2); // a redundant copy
        push(jb, 5);
        for (int seq : new int[]{1, 2, 3}) {
            // Packets arrived as 3, 1, 2, 2, 5 but come out as 1, 2, 3, each read returning the
            // whole 27-byte packet. The duplicate 2 is not returned twice.
            assertEquals(27, jb.ReadData(out, out.length));
            assertEquals(seq, out[7]);
        }
        assertEquals(0, jb.ReadData(out, out.length)); // 4 is missing: the decoder conceals it
        assertEquals(27, jb.ReadData(out, out.length));
        assertEquals(5, out[7]);
        push(jb, 4); // too late
        assertEquals(0, jb.ReadData(out, out.length));
        push(jb, 100);
        push(jb, 101);
        push(jb, 102);
        assertEquals(27, jb.ReadData(out, out.length)); // far ahead: taken as it comes
        assertEquals(100, out[7]);
        // a sender that starts again from 0, far behind, starts the buffer over
        push(jb, 0);
        push(jb, 1);
        push(jb, 2);
        assertEquals(27, jb.ReadData(out, out.length));
        assertEquals(0, out[7]);
    }

    /**
     * Builds a 27-byte packet in the media layout, with the sequence's low byte in byte 5 and
     * frame length 20. The sequence is copied into frame byte 7 so a read shows which packet came
     * out. Since byte 7 is signed, the asserts on out[7] only hold for sequences below 128.
     */
    private static void push(JitterBuffer jb, int seq) {
        byte[] p = new byte[27];
        p[0] = (byte) 0x87;
        p[5] = (byte) seq;
        p[6] = 20;
        p[7] = (byte) seq;
        jb.Push(p, p.length);
    }

    /** One client message off the link, XOR 0x56 undone. */
    private static String read(InputStream in) throws Exception {
        // Takes one byte per char, which suits only the ASCII messages the client sends.
        StringBuilder s = new StringBuilder();
        while (!s.toString().endsWith("\r\n\r\n")) {
            s.append((char) (in.read() ^ 0x56));
        }
        return s.toString();
    }

    /** One server message, in its own write. */
    private static void write(Socket link, String msg) throws Exception {
        // The reply is masked the same way: UTF-8 bytes, each XORed with 0x56. The 200 ms sleep
        // keeps the next message out of the same read.
        byte[] b = msg.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) {
            b[i] ^= 0x56;
        }
        OutputStream out = link.getOutputStream();
        out.write(b);
        out.flush();
        PhoneHost.sleep(200);
    }

    private static byte[] receive(DatagramSocket s) throws Exception {
        // 100 bytes covers the 47-byte media packet, and the copy trims to what arrived.
        DatagramPacket d = new DatagramPacket(new byte[100], 100);
        s.receive(d);
        return Arrays.copyOf(d.getData(), d.getLength());
    }

    private static void await(final List<Integer> states, final int state) throws Exception {
        // Polls up to 5 s until the handler has recorded the state.
        CallHost.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return states.contains(state);
            }
        }, 5000);
    }

    /**
     * Base64 of the UTF-8 bytes, the form RecvTcp decodes into Msg for ErrorMsg and ClearedReason.
     */
    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads bytes [from, to) as an unsigned big-endian number: 00 00 01 02 gives 258.
     */
    private static long be(byte[] b, int from, int to) {
        long n = 0;
        for (int i = from; i < to; i++) {
            n = (n << 8) | (b[i] & 0xff);
        }
        return n;
    }
}
