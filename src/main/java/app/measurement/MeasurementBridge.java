/*
 * Turns each MeasurementApi call into a task object built around the shared w1_2 service and hands
 * it to service.b. Setters return right after handing the task over. Getters also put a fresh m0_2
 * receiver into the task and wait on it with a per-method timeout argument, so each call reads
 * only its own answer. When a numeric or list answer is null, a default takes its place; the
 * string getters return whatever the receiver yields.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.w1_2;

import app.analytics.MeasurementApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementBridge implements MeasurementApi {

    /**
     * Every method uses this service, and generateEventId also increments its f field, so that
     * counter is state kept across calls.
     */
    public final w1_2 service;

    public MeasurementBridge(w1_2 service) {

        this.service=service;
    }


    @Override
    public void setConditionalUserProperty(String name, String origin, Bundle param) {

        final w1_2 service=this.service;
        // Nothing is awaited; the method returns as soon as service.b returns.
        service.b(new c1_2(service,name,origin,param));
    }

    @Override
    public List<Bundle> getConditionalUserProperties(String origin, String name) {


        final w1_2 service=this.service;
        final m0_2 receiver=new m0_2();
        service.b(new d1_2(service,origin,name,receiver));
        List list = (List) m0_2.M(receiver.j(5000L), List.class);
        // A missing reply becomes an empty list, so callers never receive null here.
        if (list == null) {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public int getMaxUserProperties(String name) {

        final w1_2 service=this.service;
        final m0_2 receiver=new m0_2();
        service.b(new n1_2(service,name,receiver));
        Integer p = (Integer) m0_2.M(receiver.j(10000L),Integer.class);
        // With no Integer reply after waiting with argument 10000, the limit falls back to 25.
        if (p == null) {
            p = 25;
        }
        return p;
    }

    @Override
    public Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal) {

        final w1_2 service=this.service;
        final m0_2 receiver=new m0_2();
        service.b(new k1_2(service, origin, name, includeInternal, receiver));
        final Bundle bundle = receiver.j(5000L);
        Object emptyMap;
        if (bundle != null && bundle.size() != 0) {
            final HashMap hashMap = new HashMap<>(bundle.size());
            emptyMap = hashMap;
            for (final String s : bundle.keySet()) {
                final Object value = bundle.get(s);
                // Only Double, Long and String values are kept; anything else, Integer and Boolean
                // included, is dropped, so {a=1.5, b=true, c="x"} yields {a=1.5, c=x}.
                if (!(value instanceof Double)) {
                    if (!(value instanceof Long)) {
                        if (!(value instanceof String)) {
                            continue;
                        }
                    }
                }
                hashMap.put(s, value);
            }
        } else {
            // A null or empty bundle gives the shared immutable empty map, not a new HashMap.
            emptyMap = Collections.emptyMap();
        }
        return (Map<String, Object>) emptyMap;
    }

    @Override
    public long generateEventId() {
        long n;
        final w1_2 service=this.service;
        final m0_2 receiver=new m0_2();
        service.b(new g1_2(service,receiver,1));
        Long n2 = (Long) m0_2.M(receiver.j(500L),Long.class);
        if (n2 == null) {
            // With no Long reply, a local id comes from a Random seeded with nanoTime XOR
            // currentTimeMillis.
            final long n3 = System.nanoTime() ^ System.currentTimeMillis();
            // The shared counter is bumped before it is added, so two fallbacks that draw the same
            // random value still differ: f going from 0 to 1 and then 1 to 2 adds 1, then 2. The
            // long sum wraps on overflow.
            service.f+=1L;
            n = new Random(n3).nextLong() + service.f;
        }
        else {
            n =n2;
        }
        return n ;
    }

    @Override
    public void setDefaultEventParameters(Bundle defaultParameters) {

        final w1_2 service=this.service;
        service.b(new b1_2(service,defaultParameters,0));
    }

    @Override
    public String getGmpAppId() {
        final w1_2 service=this.service;
        final m0_2 receiver=new m0_2();
        service.b((new h1_2(service,receiver,1)));
        return receiver.k(500L);
    }

    @Override
    public String getAppInstanceId() {
        final w1_2 service=this.service;
        final m0_2 receiver=new m0_2();
        // This is the same task type as setDefaultEventParameters, told apart by the receiver and
        // last argument 1; this getter waits with the smallest argument, 50.
        service.b((new b1_2(service,receiver,1)));
        return receiver.k(50L);
    }

    @Override
    public String getCurrentScreenName() {
        final w1_2 service=this.service;
        final m0_2 receiver=new m0_2();
        // j1_2 serves both screen getters; only the last argument, 1 here and 0 in
        // getCurrentScreenClass, separates the two requests.
        service.b((new j1_2(service,receiver,1)));
        return receiver.k(500L);
    }

    @Override
    public String getCurrentScreenClass() {
        final w1_2 service=this.service;
        final m0_2 receiver=new m0_2();
        service.b(new j1_2(service, receiver, 0));
        return receiver.k(500L);
    }

    @Override
    public void setUserId(String id) {
        final w1_2 service=this.service;
        service.b((new g1_2(service,id,0)));
    }

    @Override
    public void setSessionTimeout(String sessionTimeout) {
        final w1_2 service=this.service;
        service.b((new h1_2(service,sessionTimeout,0)));
    }

    @Override
    public void logEvent(String type, String name, Bundle params) {

        final w1_2 service=this.service;
        service.b((new o1_2(service,type,name,params,true)));
    }
}
