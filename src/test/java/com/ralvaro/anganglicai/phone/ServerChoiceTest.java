package com.ralvaro.anganglicai.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralvaro.anganglicai.R;
import com.valnerio.gk.GetServerIp;
import com.valnerio.gk.Gkdata;
import com.valnerio.tcp.CallManager;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import host.AppHost;
import host.PhoneHost;

public class ServerChoiceTest extends PhoneHost {

    static final int SLOW_PORT = 18105;

    @BeforeClass
    public static void slowServer() throws Exception {
        PhoneHost.server.addServer("slow", SLOW_PORT, 300);
    }

    /** The app's start fetches the config, pings both servers it names five times, and keeps the faster. */
    @Test
    public void choosesTheFastestServer() throws Exception {
        PhoneHost.open();
        CallHost.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Gkdata.reservePath != null; // kept with the choice, when there are two servers
            }
        }, 30000);
        assertEquals("127.0.0.1", CallManager.GETSERVERIP);
        assertEquals(PhoneHost.VOIP_PORT, CallManager.SERVERPORT);
        assertEquals(SLOW_PORT, (int) Gkdata.reservePath.port);
        assertEquals(5, PhoneHost.server.pings(SLOW_PORT));
        assertTrue(PhoneHost.server.pings(PhoneHost.VOIP_PORT) >= 5); // (an earlier run's app may still ping it)
        assertTrue(GetServerIp.pingInfo[0].difftime < GetServerIp.pingInfo[1].difftime);
        assertTrue(GetServerIp.pingInfo[1].difftime >= 300);

        // a registration chooses again; a config entry listed first without its ip, or its port, is passed over
        Activity register = AppHost.next(2000);
        AppHost.type(register, R.id.code_edit_text, "86");
        String[] lacking = {"ip", "port"};
        for (int i = 0; i < lacking.length; i++) {
            PhoneHost.server.leadWithout(lacking[i]);
            AppHost.type(register, R.id.phone_edit_text, "1300000001" + i);
            CallHost.tapThrough(register, R.id.button_register);
            CallHost.chosen();
            assertEquals(10 + 5 * i, PhoneHost.server.pings(SLOW_PORT));
            assertEquals(PhoneHost.VOIP_PORT, CallManager.SERVERPORT);
        }
    }
}
