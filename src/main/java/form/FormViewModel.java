/*
 * View model that derives field values, visible fields and validity as flows from a list of form
 * elements. The constructor looks for a source element to seed field values and starts an sa.b_2
 * job through D_2.C. It then combines per-element flows from buildCombinedFlow with fieldValues
 * into visibleFields, and each element's h() flow into validity.
 */
package form;

import B4.x_2;

import I8.m_2;

import kotlin.jvm.internal.Intrinsics;

import W3.j_2;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.h0_2;

import app.challenge.Q_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nc.D_2;

import o9.V0_2;
import o9.i0_2;

import qc.I_2;
import qc.U_2;
import qc.c0_2;
import qc.e0_2;
import qc.h_2;

import wa.o_2;
import wa.p_2;
import wa.t_2;
import wa.v_2;

public final class FormViewModel extends h0_2 {

    public final List elements;

    public final z8.a_2 formArguments;

    public final y9.b_2 fieldValues;

    public final I_2 visibleFields;

    public final y9.b_2 validity;

    public FormViewModel(List elements, z8.a_2 formArguments) {
        super();
        Intrinsics.checkNotNullParameter(elements, "elements");
        Intrinsics.checkNotNullParameter(formArguments, "formArguments");
        this.elements = elements;
        this.formArguments = formArguments;
        // Three passes narrow elements to V0_2 items, gather each item's b into one list through
        // o_2.m0, and keep only the Q_2 entries.
        ArrayList arrayList = new ArrayList();
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof V0_2) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            o_2.m0(arrayList2, ((V0_2) it.next()).b);
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            if (next2 instanceof Q_2) {
                arrayList3.add(next2);
            }
        }
        // sourceElement may be null; initial values then come from x_2.H(emptyValue).
        Q_2 sourceElement = (Q_2) o_2.w0(arrayList3);
        v_2 emptyValue = v_2.p;
        e0_2 emptyState = U_2.b(emptyValue);
        D_2.C(a0_2.i(this), null, null, new sa.b_2(this, null), 3);
        c0_2 initialValues = sourceElement != null ? sourceElement.h : null;
        if (initialValues == null) {
            initialValues = x_2.H(emptyValue);
        }
        // fieldValues must be assigned before visibleFields, since the combiner below reads
        // this.fieldValues.
        this.fieldValues = x_2.l(initialValues, emptyState, new m0.d_2(24, (byte) 0));
        // buildCombinedFlow is called twice so each mapper, tagged 6 and 7, wraps its own flow
        // instance.
        h_2 firstCombined = buildCombinedFlow();
        Y5.e_2 firstMapped = new Y5.e_2(firstCombined, 6);
        h_2 secondCombined = buildCombinedFlow();
        Y5.e_2 secondMapped = new Y5.e_2(secondCombined, 7);
        Map map = (Map) this.formArguments.j.getValue();
        u.a_2 combiner = new u.a_2(secondMapped, this.fieldValues, firstMapped, map);
        this.visibleFields = U_2.h(secondMapped, this.fieldValues, firstMapped, new m_2(combiner, null, 2));
        // Every element is cast to i0_2 here, so an item of another type throws
        // ClassCastException.
        Iterable<i0_2> iterable = (Iterable<i0_2>) elements;
        ArrayList arrayList4 = new ArrayList(p_2.g0(iterable, 10));
        for (i0_2 element : iterable) {
            arrayList4.add(element.h());
        }
        // With no elements there are no validity flows to combine, so x_2.H builds the flow from
        // t_2.p instead.
        h_2 combinedValidity = arrayList4.isEmpty() ? x_2.H(p_2.h0(o_2.Z0(t_2.p))) : new j_2((h_2[]) o_2.Z0(arrayList4).toArray(new h_2[0]), 13);
        Ub.e_2 validityMapper = new Ub.e_2(13, arrayList4);
        this.validity = x_2.l(this.fieldValues, new y9.b_2(combinedValidity, validityMapper), new m0.d_2(25, (byte) 0));
    }

    /**
     * For an empty list returns U1.o_2 over t_2.p; otherwise combines each element's g() flow
     * through j_2 with tag 12.
     */
    public final h_2 buildCombinedFlow() {
        List<i0_2> list = this.elements;
        if (list.isEmpty()) {
            return new U1.o_2(5, t_2.p);
        }
        ArrayList arrayList = new ArrayList(p_2.g0(list, 10));
        for (i0_2 element : list) {
            arrayList.add(element.g());
        }
        return new j_2((h_2[]) o_2.Z0(arrayList).toArray(new h_2[0]), 12);
    }
}
