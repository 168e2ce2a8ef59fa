/*
 * Holds a numeric kind and two untyped slots, first and second, which each constructor fills with
 * a different pair of collaborators. The instance methods then act as small adapters over those
 * collaborators: a saved-state registry, a work database, locked token lookups, per-holder
 * callback records, key-to-number assignment, config-line parsing and bit-field checks. No method
 * checks kind before casting its slots, so a method works only on a holder built by the
 * constructor that stored the types it casts to. Some methods share state: the lock object created
 * for kind 8, registry.c for providers, and the record map for the callback methods.
 */
package app.support;

import F6.N_2;
import F6.t_2;

import H8.U_2;

import La.Intrinsics;

import O.v0_2;

import O0.G_2;
import O0.K_2;

import Sa.E_2;
import Sa.u_2;

import Wb.I_2;

import app.support.b_2;
import app.support.j_2;

import android.database.Cursor;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import d0.C0_2;

import e0.J_2;

import j$.util.Optional;
import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import n5.Y_2;

import o3.A_2;
import o3.C_2;
import o3.z_2;

import p2.w_2;

import wa.x_2;

import x.O_2;

import z3.X_2;
import z3.f0_2;

/**
 * Only toString reads kind, and only value 23 changes its output; kind otherwise records which
 * constructor or switch branch built the instance.
 */
public final class TaggedHolder implements J_2, z_2 {
    public int kind;
    /**
     * The runtime types of these slots depend on the constructor, e.g. a ConcurrentHashMap and an
     * AtomicInteger for kind 10, or a registry and a lazily created recreator for kind 2.
     */
    public Object first, second;

    public TaggedHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * An empty list returns the static I_2.r instead of allocating; a non-empty list is passed to
     * the I_2 constructor.
     */
    public static I_2 wrapList(List list) {
        if (list.isEmpty()) {
            return I_2.r;
        }
        return new I_2(list);
    }

    /**
     * Bit 4 of mask discards params, so mask 4 builds a request with null params even when a map
     * is passed. holder.getClass() makes a null holder throw before url and options are checked.
     * The holder's slots must be Strings, as the two-String constructor (kind 3) stores them.
     */
    public static F6.j_2 newGetRequest(TaggedHolder holder, String url, F6.i options, Map params, int mask) {
        Map actualParams = (mask & 4) != 0 ? null : params;
        holder.getClass();
        Intrinsics.f(url, "url");
        Intrinsics.f(options, "options");
        return new F6.j_2(N_2.GET, url, actualParams, options, (String) holder.first, (String) holder.second);
    }

    /**
     * Same steps as newGetRequest but with N_2.POST; bit 4 of mask also drops params here.
     */
    public static F6.j_2 newPostRequest(TaggedHolder holder, String url, F6.i options, Map params, int mask) {
        Map actualParams = (mask & 4) != 0 ? null : params;
        holder.getClass();
        Intrinsics.f(url, "url");
        Intrinsics.f(options, "options");
        return new F6.j_2(N_2.POST, url, actualParams, options, (String) holder.first, (String) holder.second);
    }

    /**
     * Depth-first recursion over layoutNode and the children from z(). A node whose d0_3 is zero
     * or less returns at once, skipping its whole subtree, including the c0 reset below.
     */
    public static final void propagateNodeUpdates(K_2 layoutNode) {
        if (layoutNode.d0_3 <= 0) {
            return;
        }
        // The modifier walk runs only when U.d is Idle and p(), q() and e0 are all false;
        // otherwise c0 is still cleared and the children are still visited.
        if (layoutNode.U.d == G_2.Idle && !layoutNode.p() && !layoutNode.q() && !layoutNode.e0) {
            if (layoutNode.J()) {
                p0.o_2 node = layoutNode.T.f;
                // If the head node's s lacks bit 256, the chain is skipped entirely.
                if ((node.s & 256) != 0) {
                    while (node != null) {
                        if ((node.r & 256) != 0) {
                            p0.o_2 current = node;
                            f0.e_2 stack = null;
                            // Iterative depth-first walk: current is the node being visited and
                            // stack holds pending nodes, so delegate chains need no recursion.
                            while (current != null) {
                                if (current instanceof O0.q_2) {
                                    O0.q_2 target = (O0.q_2) current;
                                    // Each matching q_2 node receives Q with the result of
                                    // f_2.v(target, 256).
                                    target.Q(O0.f_2.v(target, 256));
                                } else if ((current.r & 256) != 0 && (current instanceof O0.n_2)) {
                                    O0.n_2 delegating = (O0.n_2) current;
                                    p0.o_2 child = delegating.E_3;
                                    int matchCount = 0;
                                    while (child != null) {
                                        if ((child.r & 256) != 0) {
                                            matchCount++;
                                            // With exactly one matching child, that child becomes
                                            // current and the stack is untouched. With children
                                            // A(256), B(none), C(256), A is taken first; when C
                                            // matches, A is moved onto the stack and C follows it,
                                            // so matchCount ends at 2.
                                            if (matchCount == 1) {
                                                current = child;
                                            } else {
                                                if (stack == null) {
                                                    // The stack is created lazily, with room for 16
                                                    // entries, only once a second match appears.
                                                    stack = new f0.e_2(new p0.o_2[16]);
                                                }
                                                if (current != null) {
                                                    stack.b(current);
                                                    current = null;
                                                }
                                                stack.b(child);
                                            }
                                        }
                                        child = child.u;
                                    }
                                    // continue skips the f_2.f(stack) call, so the single matching
                                    // child is visited next.
                                    if (matchCount == 1) {
                                        continue;
                                    }
                                }
                                // Otherwise the next node comes from stack through f_2.f, and the
                                // inner loop ends when that yields null.
                                current = O0.f_2.f(stack);
                            }
                        }
                        // The chain walk stops at the first node whose s no longer has bit 256, so
                        // later nodes are not visited.
                        if ((node.s & 256) == 0) {
                            break;
                        }
                        node = node.u;
                    }
                }
            }
        }
        // c0 is cleared for every node that passes the d0_3 check, whether or not the walk ran.
        // The loop then recurses into each child, reading z()'s array p up to the count r.
        layoutNode.c0 = false;
        f0.e_2 children = layoutNode.z();
        Object[] items = children.p;
        int size = children.r;
        for (int index = 0; index < size; index++) {
            propagateNodeUpdates((K_2) items[index]);
        }
    }

    /**
     * Appends suffix to the text from name.b() with no separator, e.g. "foo" and "Bar" give
     * "fooBar". It then wraps the result and pairs it with this holder.
     */
    public Y9.b_2 qualifyName(Fb.e_2 name, String suffix) {
        Intrinsics.f(name, "name");
        String text = name.b();
        Intrinsics.e(text, "asString(...)");
        String qualified = text.concat(suffix);
        yb.q_2 wrapped = new yb.q_2(qualified);
        return new Y9.b_2(this, wrapped);
    }

    /**
     * Gets the list from the J_2 in first with a null argument. A negative state.v returns that
     * list unchanged. Otherwise a value built from state, integer and v is passed with the list to
     * wa.o_2.P0, and that result is returned.
     */
    @Override
    public List a(Integer integer) {
        J_2 source = (J_2) this.first;
        List list = source.a(null);
        C0_2 state = (C0_2) this.second;
        int index = state.v;
        if (index < 0) {
            return list;
        }
        return wa.o_2.P0(e0.N_2.w(state, integer, index, state.D(state.b, index)), list);
    }

    /**
     * Stores info as field c of the holder's record, creating the record through f0_2.a() and
     * adding it to the map when absent, and sets bit 8. takeCallback with flag 8 later returns
     * this c value.
     */
    public void putCallback(X_2 holder, L1.o_2 info) {
        O_2 records = (O_2) this.first;
        f0_2 record = (f0_2) records.get(holder);
        if (record == null) {
            record = f0_2.a();
            records.put(holder, record);
        }
        record.c = info;
        record.a |= 8;
    }

    public void clear() {
        this.first = null;
        this.second = null;
    }

    /**
     * Throws IllegalStateException until registry.g is true. Each key can be consumed once: its
     * entry is removed after reading, and an emptied bundle sets registry.f to null so later calls
     * return null at once. A key absent from the bundle yields null.
     */
    public Bundle consumeRestoredState(String key) {
        Intrinsics.f(key, "key");
        F3.b_2 registry = (F3.b_2) this.first;
        if (!registry.g) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        Bundle state = registry.f;
        if (state == null) {
            return null;
        }
        Bundle restored = state.containsKey(key) ? E_2.S(key, state) : null;
        state.remove(key);
        if (state.isEmpty()) {
            registry.f = null;
        }
        return restored;
    }

    /**
     * Runs under the lock object in second, the same monitor used by getEntry, findEntry and
     * getWorkSpecs, so these lookups on the A3.o_2 never overlap.
     */
    public boolean containsKey(j_2 id) {
        boolean containsKey;
        synchronized (this.second) {
            containsKey = ((A3.o_2) this.first).a.containsKey(id);
        }
        return containsKey;
    }

    /**
     * Acts only when data.w() first returns 0 and then a value with bit 128 set. It then skips 6
     * via J and splits the remaining a() into 4-byte entries: an a() of 12 gives 3 entries. Each
     * entry is copied into bits.d and decoded through q, i and t. Number 0 is skipped; any other
     * number yields a pid.
     */
    @Override
    public void h(p2.r_2 data) {
        C_2 extractor = (C_2) this.second;
        SparseArray readers = extractor.g;
        H2.J_2 bits = (H2.J_2) this.first;
        if (data.w() == 0 && (data.w() & 128) != 0) {
            data.J(6);
            int entryCount = data.a() / 4;
            for (int entry = 0; entry < entryCount; entry++) {
                data.h(bits.d, 0, 4);
                bits.q(0);
                int programNumber = bits.i(16);
                bits.t(3);
                if (programNumber == 0) {
                    bits.t(13);
                } else {
                    int pid = bits.i(13);
                    // A new A_2 reader is added only for a pid not yet in readers, and extractor.m
                    // counts each addition, so a repeated pid is registered once.
                    if (readers.get(pid) == null) {
                        readers.put(pid, new A_2(new t_2(extractor, pid)));
                        extractor.m++;
                    }
                }
            }
            // Runs only when the section passed the check above, removing whatever is stored at
            // key 0.
            readers.remove(0);
        }
    }

    @Override
    public void i(w_2 adjuster, H2.p_2 output, o3.E_2 idGenerator) {
    }

    /**
     * Binds id as the statement's only parameter, calls database.b(), then runs m(statement). The
     * cursor and statement are released in finally even if reading throws. Values come from column
     * 0 in cursor order, and an id with no rows gives an empty list.
     */
    public ArrayList getDependentIds(String id) {
        A3.q_2 statement = A3.q_2.d("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        statement.G(id, 1);
        WorkDatabase database = (WorkDatabase_Impl) this.first;
        database.b();
        Cursor cursor = database.m(statement);
        try {
            ArrayList ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            return ids;
        } finally {
            cursor.close();
            statement.e();
        }
    }

    /**
     * Double-checked lookup: the lock-free get serves keys already known, and the second get
     * inside synchronized(ids) stops two threads from both drawing a number for one key. Numbers
     * come from the AtomicInteger in second, starting at 0, so the first three new keys get 0, 1
     * and 2. A null key throws from ConcurrentHashMap.get.
     */
    public int getOrAssignId(String key) {
        ConcurrentHashMap ids = (ConcurrentHashMap) this.first;
        Intrinsics.f(ids, "<this>");
        Integer existing = (Integer) ids.get(key);
        if (existing != null) {
            return existing.intValue();
        }
        int intValue;
        synchronized (ids) {
            Integer current = (Integer) ids.get(key);
            if (current != null) {
                intValue = current.intValue();
            } else {
                int next = ((AtomicInteger) this.second).getAndIncrement();
                ids.putIfAbsent(key, Integer.valueOf(next));
                intValue = next;
            }
        }
        return intValue;
    }

    /**
     * Throws J9.b_2 when the size entry for prefix, built by r4.e_2.k, is missing, and
     * NumberFormatException when it is not an integer. Then, for each index in Na.a_2.U(0, size),
     * reads the value under the indexed key. A missing value fails the Intrinsics.c check.
     */
    public ArrayList readPropertyList() throws J9.b_2 {
        Map map = (Map) this.first;
        String prefix = (String) this.second;
        String size = (String) map.get(r4.e_2.k(prefix, "size"));
        if (size == null) {
            String message = "Property " + prefix + ".size not found.";
            Intrinsics.f(message, "message");
            throw new J9.b_2(message, null);
        }
        Ra.e_2 range = Na.a_2.U(0, Integer.parseInt(size));
        ArrayList values = new ArrayList(wa.p_2.m0(range, 10));
        Iterator it = range.iterator();
        while (((Ra.f_2) it).r) {
            Object value = map.get(r4.e_2.k(prefix, String.valueOf(((x_2) it).nextInt())));
            Intrinsics.c(value);
            values.add((String) value);
        }
        return values;
    }

    /**
     * Linear scan of registry.d, under registry.c, for the entry keyed
     * "androidx.lifecycle.internal.SavedStateHandlesProvider"; returns its provider, or null when
     * no such key exists.
     */
    public D3.d_2 findSavedStateProvider() {
        D3.d_2 provider;
        F3.b_2 registry = (F3.b_2) this.first;
        synchronized (registry.c) {
            Iterator it = registry.d.entrySet().iterator();
            do {
                provider = null;
                if (!it.hasNext()) {
                    provider = null;
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                D3.d_2 value = (D3.d_2) entry.getValue();
                if (Intrinsics.a(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    provider = value;
                    break;
                }
            } while (provider == null);
        }
        return provider;
    }

    /**
     * Takes the int the getter in first returns for receiver, shifts it right by flag.a, masks it
     * to flag.b bits and compares the result with flag.c. For the value 10 with a=1, b=1, c=1: (10
     * >>> 1) & 1 = 1, so the result is true.
     */
    public boolean checkBitField(u_2 property, Object receiver) {
        Intrinsics.f(property, "property");
        lb.h_2 flag = (lb.h_2) this.second;
        return (((Number) ((La.m_2) this.first).get(receiver)).intValue() >>> flag.a & (1 << flag.b) - 1) == flag.c;
    }

    /**
     * Parses one section's lines into a builder and appends the built J9.l to the ArrayList in
     * first. Keys match regardless of case after lowercasing with Locale.ENGLISH. A line that
     * J9.a_2.b cannot parse throws through the J9.g_2 supplier, and an unknown key throws J9.b_2.
     */
    public void parseConfigLines(ArrayList lines) {
        try {
            A6.i builder = new A6.i(3);
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                Optional parsed = J9.a_2.b((CharSequence) it.next());
                J9.g_2 missingAttribute = new J9.g_2(1);
                J9.a_2 attribute = (J9.a_2) parsed.orElseThrow(missingAttribute);
                String key = attribute.a;
                String value = attribute.b;
                String lowerCase = key.toLowerCase(Locale.ENGLISH);
                lowerCase.getClass();
                // 65535 marks an unrecognised key and reaches the default branch, which throws.
                char attributeIndex = 65535;
                switch (lowerCase) {
                    case "presharedkey":
                        attributeIndex = 0;
                        break;
                    case "allowedips":
                        attributeIndex = 1;
                        break;
                    case "publickey":
                        attributeIndex = 2;
                        break;
                    case "persistentkeepalive":
                        attributeIndex = 3;
                        break;
                    case "endpoint":
                        attributeIndex = 4;
                        break;
                }
                // A repeated key overwrites the earlier value, except allowedips, which
                // accumulates across lines.
                switch (attributeIndex) {
                    case 0:
                        try {
                            builder.t = Optional.of(K9.b_2.c(value));
                            continue;
                        } catch (K9.c_2 e) {
                            throw new J9.b_2(e);
                        }
                    case 1:
                        try {
                            // Splits value on the pattern J9.a_2.d and adds each parsed network to
                            // a LinkedHashSet, so duplicates collapse and first-seen order is
                            // kept.
                            for (String network : J9.a_2.d.split(value)) {
                                ((LinkedHashSet) builder.q).add(J9.f_2.a(network));
                            }
                            continue;
                        } catch (J9.k_2 e) {
                            throw new J9.b_2(e);
                        }
                    case 2:
                        try {
                            builder.u = K9.b_2.c(value);
                            continue;
                        } catch (K9.c_2 e) {
                            throw new J9.b_2(e);
                        }
                    case 3:
                        try {
                            int parseInt = Integer.parseInt(value);
                            // Accepts 0 to 65535. 0 becomes an empty Optional and any other value
                            // is wrapped: "25" gives Optional.of(25), while "70000" throws J9.b_2.
                            if (parseInt < 0 || parseInt > 65535) {
                                String.valueOf(parseInt);
                                throw new J9.b_2((Throwable) null);
                            }
                            builder.s = parseInt == 0 ? Optional.empty() : Optional.of(Integer.valueOf(parseInt));
                            continue;
                        } catch (NumberFormatException e) {
                            throw new J9.b_2(e);
                        }
                    case 4:
                        try {
                            builder.r = Optional.of(J9.e_2.b(value));
                            continue;
                        } catch (J9.k_2 e) {
                            throw new J9.b_2(e);
                        }
                    default:
                        throw new J9.b_2((Throwable) null);
                }
            }
            // publickey is required: without it the section fails and nothing is added to first.
            if (((K9.b_2) builder.u) == null) {
                throw new J9.b_2((Throwable) null);
            }
            J9.l peer = new J9.l(builder);
            ((ArrayList) this.first).add(peer);
        } catch (Throwable thrown) {
            // The caught throwable, including a checked J9.b_2, is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes one stage from the holder's record: flag 4 yields b, flag 8 yields c, and that bit is
     * cleared. Once neither bit 4 nor bit 8 (mask 12) remains, the record leaves the map even if
     * other bits are set, is reset and is passed to f0_2.d.c. Flags 12, take 8: remaining 4,
     * record kept; take 4: record recycled. No record or an unset bit returns null.
     */
    public L1.o_2 takeCallback(X_2 holder, int flag) {
        O_2 records = (O_2) this.first;
        int index = records.d(holder);
        if (index >= 0) {
            f0_2 record = (f0_2) records.i(index);
            if (record != null) {
                int flags = record.a;
                if ((flags & flag) != 0) {
                    int remaining = flags & (~flag);
                    record.a = remaining;
                    L1.o_2 info;
                    if (flag == 4) {
                        info = record.b;
                    } else if (flag == 8) {
                        info = record.c;
                    } else {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    if ((remaining & 12) == 0) {
                        records.g(index);
                        record.a = 0;
                        record.b = null;
                        record.c = null;
                        f0_2.d.c(record);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * A key already present throws IllegalArgumentException. The check and the put share the
     * registry.c lock, so two callers cannot both register one key.
     */
    public void registerProvider(String key, D3.d_2 provider) {
        Intrinsics.f(provider, "provider");
        F3.b_2 registry = (F3.b_2) this.first;
        synchronized (registry.c) {
            if (registry.d.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            registry.d.put(key, provider);
        }
    }

    /**
     * Delegates to f on the A3.o_2 under the same lock as containsKey.
     */
    public S3.k_2 getEntry(j_2 id) {
        S3.k_2 token;
        Intrinsics.f(id, "id");
        synchronized (this.second) {
            token = ((A3.o_2) this.first).f(id);
        }
        return token;
    }

    /**
     * Only kind 23 has a custom form, "Factory[typeHierarchy=<class name>,adapter=<adapter>]";
     * every other kind falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 23:
                return "Factory[typeHierarchy=" + ((Class) this.first).getName() + ",adapter=" + ((e1.b_2) this.second) + "]";
            default:
                return super.toString();
        }
    }

    /**
     * Calls g under the shared lock and returns its list as given.
     */
    public List getWorkSpecs(String workSpecId) {
        List tokens;
        Intrinsics.f(workSpecId, "workSpecId");
        synchronized (this.second) {
            tokens = ((A3.o_2) this.first).g(workSpecId);
        }
        return tokens;
    }

    /**
     * ANDing with -2 clears only bit 0 of the record's flags. A holder without a record is
     * ignored, and the record stays in the map even if no flags remain.
     */
    public void clearPendingFlag(X_2 holder) {
        f0_2 record = (f0_2) ((O_2) this.first).get(holder);
        if (record == null) {
            return;
        }
        record.a &= -2;
    }

    /**
     * Searches changedHolders from the last index down, comparing by identity. The first match
     * gets the x.q_2.a marker and sets p rather than being removed. The holder's record is then
     * taken out of first, reset and passed to f0_2.d.c, as in takeCallback.
     */
    public void removeEntry(X_2 holder) {
        x.p_2 changedHolders = (x.p_2) this.second;
        int index = changedHolders.j() - 1;
        while (true) {
            if (index >= 0) {
                if (holder == changedHolders.k(index)) {
                    Object[] values = changedHolders.r;
                    Object value = values[index];
                    Object deleted = x.q_2.a;
                    if (value != deleted) {
                        values[index] = deleted;
                        changedHolders.p = true;
                    }
                    break;
                }
                index--;
            } else {
                break;
            }
        }
        f0_2 record = (f0_2) ((O_2) this.first).remove(holder);
        if (record != null) {
            record.a = 0;
            record.b = null;
            record.c = null;
            f0_2.d.c(record);
        }
    }

    /**
     * Throws unless registry.h is true. Reuses the D3.a_2 in second or creates one bound to this
     * holder. It then requires androidx.lifecycle.o_2 to have a no-argument constructor and
     * records that class name in the recreator's LinkedHashSet, so repeated calls store the name
     * once.
     */
    public void registerRestorer() {
        F3.b_2 registry = (F3.b_2) this.first;
        if (!registry.h) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        D3.a_2 recreator = (D3.a_2) this.second;
        if (recreator == null) {
            recreator = new D3.a_2(this);
        }
        this.second = recreator;
        try {
            androidx.lifecycle.o_2.class.getDeclaredConstructor(new Class[0]);
            D3.a_2 current = (D3.a_2) this.second;
            if (current != null) {
                ((LinkedHashSet) current.b).add(androidx.lifecycle.o_2.class.getName());
            }
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + androidx.lifecycle.o_2.class.getSimpleName()
                    + " must have default constructor in order to be automatically recreated", e);
        }
    }

    /**
     * value must be a Long, or the cast throws. It is unboxed and combined with source.b and the a
     * of the j5.q_2 in second into a j5.n_2, which is passed to g on a new A4.l.
     */
    public A4.l createLongEvent(Object value) {
        j5.e_2 source = (j5.e_2) this.first;
        j5.n_2 event = new j5.n_2(source.b, ((j5.q_2) this.second).a, ((Long) value).longValue());
        A4.l result = new A4.l();
        result.g(event);
        return result;
    }

    /**
     * Same steps as getEntry but through h, and without the Intrinsics.f check on id.
     */
    public S3.k_2 findEntry(j_2 id) {
        S3.k_2 token;
        synchronized (this.second) {
            token = ((A3.o_2) this.first).h(id);
        }
        return token;
    }

    /**
     * Kind 0: second is a b_2 built over the same database, and getDependentIds queries first.
     */
    public TaggedHolder(WorkDatabase_Impl database) {
        this.kind = 0;
        this.first = database;
        this.second = new b_2(database, false, 0);
    }

    public TaggedHolder(Ka.a_2 dismissKeyboard, d0.X_2 isKeyboardVisible) {
        this.kind = 24;
        Intrinsics.f(dismissKeyboard, "dismissKeyboard");
        Intrinsics.f(isKeyboardVisible, "isKeyboardVisible");
        this.first = dismissKeyboard;
        this.second = isKeyboardVisible;
    }

    /**
     * Kind 2: second starts null; registerRestorer fills it on first use.
     */
    public TaggedHolder(F3.b_2 registry) {
        this.kind = 2;
        this.first = registry;
    }

    /**
     * Kind 18: the check below means checkBitField always tests a single bit against 1.
     */
    public TaggedHolder(La.m_2 getter, lb.h_2 flag) {
        this.kind = 18;
        this.first = getter;
        this.second = flag;
        // Only single-bit flags with value 1 can be read as booleans
        if (flag.b != 1 || flag.c != 1) {
            String message = f0.f_2.u("BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but ",
                    flag, " was passed");
            throw new IllegalArgumentException(message.toString());
        }
    }

    public TaggedHolder(V7.O_2 interceptorFactory, x6.b_2 logger) {
        this.kind = 9;
        Intrinsics.f(interceptorFactory, "intentFirstConfirmationInterceptorFactory");
        Intrinsics.f(logger, "logger");
        this.first = interceptorFactory;
        this.second = logger;
    }

    /**
     * Kind 8: second is a private lock object that guards every access to tokens through this
     * holder.
     */
    public TaggedHolder(A3.o_2 tokens) {
        this.kind = 8;
        this.first = tokens;
        this.second = new Object();
    }

    public TaggedHolder(U_2 owner, HashMap primaryMap, HashMap secondaryMap) {
        this.kind = 25;
        this.first = owner;
        this.second = primaryMap;
    }

    public TaggedHolder(String[] tables, pc.e_2 scope) {
        this.kind = 1;
        this.second = scope;
        this.kind = 1;
        Intrinsics.f(tables, "tables");
        this.first = tables;
    }

    /**
     * Kind 3: these two Strings become the last two arguments of requests from newGetRequest and
     * newPostRequest.
     */
    public TaggedHolder(String apiVersion, String sdkVersion) {
        this.kind = 3;
        Intrinsics.f(apiVersion, "apiVersion");
        this.first = apiVersion;
        this.second = sdkVersion;
    }

    /**
     * Kind 11: the fields are set before this is passed, inside a v0_2 tagged 17, to fa.b_2.t, so
     * that callback can already read map and prefix.
     */
    public TaggedHolder(LinkedHashMap map, String prefix) {
        this.kind = 11;
        Intrinsics.f(map, "map");
        this.first = map;
        this.second = prefix;
        fa.b_2.t(new v0_2(17, this));
    }

    /**
     * Kind 12: first is an a0.t_2 built from the same owner kept in second.
     */
    public TaggedHolder(a0.u_2 owner) {
        this.kind = 12;
        this.second = owner;
        this.first = new a0.t_2(owner);
    }

    public TaggedHolder(Y_2 source, int[] values) {
        this.kind = 20;
        this.first = n5.G_2.j(source);
        this.second = values;
    }

    /**
     * Kinds 5, 7, 10, 13, 17 and 26 fill the slots shown, and 22 leaves both null. Any other kind
     * gets a LinkedBlockingQueue with capacity one and a FutureTask built over it. Kind 10 serves
     * getOrAssignId, kind 26 the callback-record methods, and kind 5 parseConfigLines.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.first = new ArrayList();
                return;
            case 7:
                this.first = new f0.e_2(new K_2[16]);
                return;
            case 10:
                this.first = new ConcurrentHashMap();
                this.second = new AtomicInteger(0);
                return;
            case 13:
                this.first = new LinkedHashMap();
                this.second = new LinkedHashMap();
                return;
            case 17:
                h4.d_2 defaultInstance = h4.d_2.d;
                this.first = new SparseIntArray();
                this.second = defaultInstance;
                return;
            case 22:
                return;
            case 26:
                this.first = new O_2(0);
                this.second = new x.p_2(null);
                return;
            default:
                this.first = new LinkedBlockingQueue(1);
                this.second = new FutureTask(new H9.d_2(0, (LinkedBlockingQueue) this.first));
                return;
        }
    }

    public TaggedHolder(C_2 extractor) {
        this.kind = 19;
        this.second = extractor;
        // Kind 19: a 4-byte array, matching the 4 bytes h copies into bits.d for each entry.
        this.first = new H2.J_2(4, new byte[4]);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the unchecked cast performs no check and the original
        // throwable propagates unchanged. The method never returns, and the RuntimeException type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
