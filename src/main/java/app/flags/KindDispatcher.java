/*
 * Bundles unrelated helpers behind one class whose kind field picks behaviour. Static methods
 * check the current thread and VM, encode a protocol list as length-prefixed bytes, and
 * binary-search newline-separated entries for one matching a sequence of label byte arrays. get()
 * and create() switch on kind: get() calls get() on one holder and then reads one value, and
 * create() makes an empty collection.
 */
package app.flags;

import anim.AnimatedValue;

import collect.CollectionFactory;

import collections.CollectionUtils;

import http.HttpProtocol;

import io.ByteQueue;

import provider.ObjectProvider;

import android.animation.ValueAnimator;
import android.os.Looper;

import com.google.android.gms.internal.measurement.B3;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.z3_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class KindDispatcher implements ValueSource ,
        CollectionFactory,
        AnimatedValue,
        ObjectProvider {

    public final int kind;

    /**
     * Neither argument is stored; kind is always 1, which get() handles in its default case and
     * create() with a ConcurrentHashMap.
     */
    public KindDispatcher(int[] table , ValueAnimator predicate) {
        this.kind = 1;
    }

    public KindDispatcher(int aKind) {
        this.kind = aKind;
    }

  public static boolean isMainThread() {
    // A thread with no looper has a null myLooper(), so it reports false.
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public static boolean isDalvik() {
    // An unset property makes the literal's equals return false instead of throwing.
    return "Dalvik".equals(System.getProperty("java.vm.name"));
  }
  public static volatile KindDispatcher dispatcher;



    /**
     * Drops HTTP_1_0 entries, keeps the rest in order and returns their protocolId strings; any
     * element that is not an HttpProtocol makes the cast throw.
     */
    public static ArrayList protocolNames(List protocols) {
        ArrayList<Object> filtered = new ArrayList<>();
        for (Object element : protocols) {
            if ((HttpProtocol) element != HttpProtocol.HTTP_1_0) {
                filtered.add(element);
            }
        }
        ArrayList<String> names = new ArrayList<>(CollectionUtils.sizeOrDefault(filtered, 10));
        for (Object element : filtered) {
            names.add(((HttpProtocol) element).protocolId);
        }
        return names;
    }
    /**
     * Entries are joined with no separator, so ids "ab" and "xyz" give 2, a, b, 3, x, y, z.
     */
    public static byte[] encodeProtocols(List protocols) {
        ByteQueue result = new ByteQueue();
        for (String protocol : (ArrayList<String>) protocolNames(protocols)) {
            // each name is written with a one-byte length prefix
            result.writeByte(protocol.length());
            result.writeString(protocol);
        }
        return result.readBytes(result.size);
    }

    /**
     * rules holds one byte array per label, and matching starts at label rulesLabelCount with a
     * dot between later labels; returns the matching entry as UTF-8, or null when none matches or
     * domain is empty.
     */
    public static final String findMatchingRule(byte[] domain, byte[][] rules, int rulesLabelCount) {
        // binary search over the newline-separated entries of domain
        int domainLength = domain.length;
        int start = 0;
        while (start < domainLength) {
            int middle;
            // Backs up from the midpoint to the previous newline, or to -1 at the start, so
            // intervalStart is the first byte of a whole entry.
            for (middle = (start + domainLength) / 2; middle > -1 && domain[middle] != (byte) 10; middle--) {}
            int intervalStart = middle + 1;
            int lineLength = 1;
            int intervalEnd;
            // Every entry, the last included, must end in a newline byte, since this scan has no
            // bound check.
            while (true) {
                intervalEnd = intervalStart + lineLength;
                if (domain[intervalEnd] == (byte) 10) {
                    break;
                }
                lineLength++;
            }
            int publicSuffixLength = intervalEnd - intervalStart;
            int rulesOffset = rulesLabelCount;
            boolean expectDot = false;
            int n = 0;
            int labelCount = 0;
            int compareResult;
            // When a label runs out and more remain, a dot is compared next and n restarts at 0;
            // the loop stops on a mismatch, at the end of the entry or at the end of the last
            // label.
            while (true) {
                int rulesLabel;
                if (expectDot) {
                    rulesLabel = '.';
                    expectDot = false;
                } else {
                    rulesLabel = rules[rulesOffset][n] & 0xff;
                }
                int domainLabel = domain[intervalStart + labelCount] & 0xff;
                compareResult = rulesLabel - domainLabel;
                if (compareResult != 0) {
                    break;
                }
                labelCount++;
                n++;
                if (labelCount == publicSuffixLength) {
                    break;
                }
                if (rules[rulesOffset].length != n) {
                    continue;
                }
                if (rulesOffset == rules.length - 1) {
                    break;
                }
                rulesOffset++;
                expectDot = true;
                n = -1;
            }
            // A positive difference means the labels sort after this entry, so the search moves
            // past it; a negative one keeps only the part before middle.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    start = intervalEnd + 1;
                    continue;
                }
                // On an equal prefix the lengths decide: more bytes left in the labels than in the
                // entry searches later, fewer searches earlier, and equal returns the entry.
                int remaining = publicSuffixLength - labelCount;
                int ruleLabels = rules[rulesOffset].length - n;
                for (int i = rulesOffset + 1; i < rules.length; i++) {
                    ruleLabels += rules[i].length;
                }
                if (ruleLabels >= remaining) {
                    if (ruleLabels <= remaining) {
                        return new String(domain, intervalStart, publicSuffixLength, StandardCharsets.UTF_8);
                    }
                    start = intervalEnd + 1;
                    continue;
                }
            }
            domainLength = middle;
        }
        return null;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 14:
                L3_2.j.get();
                return (Boolean) N3_2.h.a();
            case 15:
                L3_2.j.get();
                return (Boolean) N3_2.c.a();
            case 16:
                z3_2.j.get();
                return (Boolean) B3.a.a();
            case 17:
                h3_2.j.get();
                return (int) ((Long) j3_2.d0.a()).longValue();
            case 18:
                h3_2.j.get();
                return (int) ((Long) j3_2.p.a()).longValue();
            case 19:
                h3_2.j.get();
                return (String) j3_2.F.a();
            case 20:
                h3_2.j.get();
                return (int) ((Long) j3_2.H.a()).longValue();
            case 21:
                h3_2.j.get();
                return (Long) j3_2.I.a();
            case 22:
                h3_2.j.get();
                return (Long) j3_2.Z.a();
            case 23:
                h3_2.j.get();
                return (Long) j3_2.x.a();
            case 24:
                h3_2.j.get();
                return (Long) j3_2.Y.a();
            case 25:
                h3_2.j.get();
                return (Long) j3_2.h0.a();
            case 26:
                h3_2.j.get();
                return (int) ((Long) j3_2.r.a()).longValue();
            case 27:
                c3_2.j.get();
                return (Boolean) e3_2.a.a();
            case 28:
                G3_2.j.get();
                return (Double) I3_2.c.a();
            default:
                h3_2.j.get();
                return (int) ((Long) j3_2.o.a()).longValue();
        }
    }

    public float scale(float from, float to) {
        return 1.0F;
    }

    @Override
    public Object create() {
        // Kind 2 gets an insertion-ordered LinkedHashSet; any other kind gets a ConcurrentHashMap.
        switch (kind) {
            case 2:
                return new LinkedHashSet<>();
            default:
                return new ConcurrentHashMap<>();
        }
    }


}
