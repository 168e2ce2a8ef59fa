/*
 * Holds one untyped target and a boolean flag whose role depends on the kind chosen by the
 * constructor, and offers a separate set of methods for each role. With a ClientHolder it writes
 * numbers, characters and quoted JSON strings into that holder's char buffer. With a
 * SparseBooleanArray it collects int keys until build turns them into Flags, and with a
 * BidiAlgorithm it guesses text direction, the flag serving as the default answer. With a
 * ToolbarActionBarImpl it forwards menu open and close events, and with SessionRequestParams it
 * parses a checkout session response. Each method casts target to the type its role needs, so
 * calling a method of another role fails with a ClassCastException.
 */
package payment.session;

import elements.ElementsSessionParser;

import model.CheckoutSession;
import parcel.creators.IntentParams;
import parcel.creators.LocaleType;
import model.PaymentIntentData;
import parcel.creators.PaymentMethodOptions;
import model.SessionRequestParams;
import parcel.creators.SessionState;

import jsonwriter.ClientHolder;
import jsonwriter.JsonEscapes;

import checks.NullChecks;

import android.util.SparseBooleanArray;

import androidx.appcompat.widget.ActionMenuView;

import appbar.ToolbarActionBarImpl;

import base.ParsedModel;

import bidi.BidiAlgorithm;
import bidi.BidiHeuristics;

import flags.Flags;

import org.json.JSONException;
import org.json.JSONObject;

import menu.MenuCallback;
import menu.MenuData;
import menu.PopupHelper;

import menuview.MenuPresenter;

import lists.EmptyLists;

import util.Checks;

public class StateHolder implements core.ModelParser, MenuCallback {
    public int kind;
    public final Object target;
    /**
     * Its meaning varies by role: the frozen state of the flags builder, the default answer of
     * isRtl, the re-entry guard of onMenuClosed, or the flag handed on to ElementsSessionParser.
     */
    public boolean closed;

    public StateHolder(int kind, Object target, boolean closed) {
        this.kind = kind;
        this.target = target;
        this.closed = closed;
    }

    /**
     * In the bidi role, defaultRtl is what isRtl returns when the algorithm is null or no deciding
     * character is found in the scanned prefix.
     */
    public StateHolder(BidiAlgorithm algorithm, boolean defaultRtl) {
        this(2, algorithm);
        this.closed = defaultRtl;
    }

    /**
     * Kind 0 is the session-parsing role: parse casts target back to these params and passes flag
     * on to ElementsSessionParser.
     */
    public StateHolder(SessionRequestParams params, boolean flag) {
        kind = 0;
        NullChecks.checkParameter(params, "elementsSessionParams");
        this.target = params;
        this.closed = flag;
    }

    /**
     * The writer role; every write method casts target to ClientHolder.
     */
    public StateHolder(ClientHolder holder) {
        kind = 1;
        this.target = holder;
        this.closed = true;
    }

    public StateHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Starts an open flags builder, since closed defaults to false.
     */
    public StateHolder() {
        kind = 6;
        target = new SparseBooleanArray();
    }

    /**
     * Widening to long and formatting gives plain decimal text, so -5 is written as the two
     * characters - and 5.
     */
    public void writeByte(byte b) {
        ((ClientHolder) (this.target)).write(String.valueOf((long) b));
    }

    public void add(int value) {
        // Adding after build is rejected; append maps the key to true, and adding a duplicate key
        // leaves it true.
        Checks.checkState(!closed);
        ((SparseBooleanArray) (this.target)).append(value, true);
    }

    public Flags build() {
        Checks.checkState(!closed);
        // Marking closed makes any later add or build call fail until reset reopens the builder.
        this.closed = true;
        return new Flags((SparseBooleanArray) target);
    }

    public void reset() {
        this.closed = false;
    }

    public void writeChar(char c) {
        ClientHolder holder = (ClientHolder) target;
        // Makes room for one char at the current length, then reads the array afresh, stores the
        // char and advances length by one.
        holder.ensureCapacity(holder.length, 1);
        ((char[]) holder.array)[holder.length++] = c;
    }

    @Override
    public void onMenuClosed(MenuData menu, boolean allClosing) {
        ToolbarActionBarImpl actionBar = (ToolbarActionBarImpl) this.target;
        // Re-entry guard: a close triggered while this one runs returns at once, and the flag is
        // cleared again at the end.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ActionMenuView actionMenuView = actionBar.decor.toolbar.menuView;
        if (actionMenuView != null) {
            MenuPresenter presenter = actionMenuView.I;
            if (presenter != null) {
                // Hides the overflow menu and dismisses its popup only if the popup is still
                // showing.
                presenter.hideOverflow();
                PopupHelper popupHelper = presenter.popupHelper;
                if (popupHelper != null && popupHelper.isShowing()) {
                    popupHelper.popup.dismiss();
                }
            }
        }
        // The window callback is told of the close only after the toolbar menus have been put
        // away.
        actionBar.windowCallback.onPanelClosed(108, menu);
        this.closed = false;
    }

    @Override
    public boolean onOpenMenu(MenuData menu) {
        ((ToolbarActionBarImpl) this.target).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isRtl(CharSequence seq, int count) {
        // Requires count to lie between zero and the length of seq; only the first count
        // characters are examined.
        if (seq == null || count < 0 || seq.length() - count < 0) {
            throw new IllegalArgumentException();
        }
        BidiAlgorithm algorithm = (BidiAlgorithm) target;
        if (algorithm == null) {
            // With no algorithm, the answer is just the default held in the flag.
            return isClosed();
        }
        algorithm.getClass();
        // 0 = right-to-left, 1 = left-to-right, 2 = no strong character seen yet
        int result = 2;
        // The loop stops at the first deciding character. For "1a", the digit leaves result at 2
        // and the letter sets it to 1, so the method returns false.
        for (int j = 0; j < count && result == 2; j++) {
            byte directionality = Character.getDirectionality(seq.charAt(j));
            StateHolder heuristic = BidiHeuristics.DEFAULT;
            // Directionality 0 is left-to-right and 1 and 2 are right-to-left; 14 and 15 are the
            // left-to-right embedding and override, and 16 and 17 the right-to-left ones, as
            // Character defines them.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    result = 0;
                } else {
                    switch (directionality) {
                        case 14:
                        case 15:
                            result = 1;
                            break;
                        case 16:
                        case 17:
                            result = 0;
                            break;
                    }
                }
            } else {
                result = 1;
            }
        }
        // Result 0 maps to true and 1 maps to false; 2, where no deciding character was met, falls
        // back to the default flag.
        if (result != 0) {
            if (result != 1) {
                return isClosed();
            }
            return false;
        }
        return true;
    }

    public void writeInt(int value) {
        ((ClientHolder) (this.target)).write(String.valueOf((long) value));
    }

    public void writeLong(long value) {
        ((ClientHolder) (this.target)).write(String.valueOf(value));
    }

    public void writeRawString(String v) {
        NullChecks.checkParameter(v, "v");
        ((ClientHolder) (this.target)).write(v);
    }

    public void writeShort(short s) {
        ((ClientHolder) (this.target)).write(String.valueOf((long) s));
    }

    /**
     * Writes value wrapped in double quotes, escaping each character that JsonEscapes marks with a
     * nonzero type.
     */
    public void writeQuotedString(String value) {
        NullChecks.checkParameter(value, "value");
        ClientHolder holder = (ClientHolder) target;
        // Room for the value plus two quotes is reserved up front for the common case with nothing
        // to escape.
        int needed = value.length() + 2;
        holder.ensureCapacity(holder.length, needed);
        char[] buffer = (char[]) holder.array;
        int quoteAt = holder.length;
        int begin = quoteAt + 1;
        buffer[quoteAt] = '\"';
        int length = value.length();
        // Copies the whole value optimistically, then scans it. For ab at length 0, the quote
        // lands at 0, the characters at 1 and 2, end is 3, and the closing quote at 3 gives a
        // length of 4.
        value.getChars(0, length, buffer, begin);
        int end = length + begin;
        for (int pos = begin; pos < end; pos++) {
            char c = buffer[pos];
            byte[] types = JsonEscapes.types;
            if (c < types.length && types[c] != 0) {
                // Rewrite from the first character that needs escaping
                int valueLength = value.length();
                // The slow path resumes at the index in value of the first escapable character and
                // overwrites the buffer from pos onward, reserving two chars before each one.
                for (int i = pos - begin; i < valueLength; i++) {
                    holder.ensureCapacity(pos, 2);
                    char charAt = value.charAt(i);
                    byte[] escapeTypes = JsonEscapes.types;
                    int next;
                    if (charAt < escapeTypes.length) {
                        byte type = escapeTypes[charAt];
                        if (type != 0) {
                            // Type 1 means a whole replacement string taken from the table; any
                            // other nonzero type is written as a backslash followed by that type
                            // value as a char.
                            if (type == 1) {
                                String str = JsonEscapes.replacements[charAt];
                                NullChecks.checkNotNull(str);
                                holder.ensureCapacity(pos, str.length());
                                char[] array = (char[]) holder.array;
                                str.getChars(0, str.length(), array, pos);
                                // Escape branches update holder.length as they go, while plain
                                // characters do not; the final length is set after the closing
                                // quote either way.
                                pos = holder.length = str.length() + pos;
                                continue;
                            }
                            char[] array = (char[]) holder.array;
                            array[pos] = '\\';
                            array[pos + 1] = (char) type;
                            pos += 2;
                            holder.length = pos;
                            continue;
                        }
                        char[] array = (char[]) holder.array;
                        next = pos + 1;
                        array[pos] = charAt;
                    } else {
                        char[] array = (char[]) holder.array;
                        next = pos + 1;
                        array[pos] = charAt;
                    }
                    pos = next;
                }
                // Reserves space for the closing quote and sets length just past it, returning
                // before the fast-path ending below.
                holder.ensureCapacity(pos, 1);
                ((char[]) holder.array)[pos] = '\"';
                holder.length = pos + 1;
                return;
            }
        }
        buffer[end] = '\"';
        holder.length = end + 1;
    }

    public void start(){
    }

    public void end(){}

    @Override
    public String toString() {
        switch (kind) {
            case 4:
                // For kind 4 the flag selects a fixed label over the target's text; other kinds
                // use the default Object text.
                if (closed) return "FALL_THROUGH";
                return String.valueOf(target);
        }
        return super.toString();
    }

    @Override
    public ParsedModel parse(JSONObject json) throws JSONException {
        // optString gives an empty string for a missing key, which is treated as absent, so the
        // whole parse returns null.
        String rawSessionId = json.optString("session_id");
        NullChecks.checkNotNull(rawSessionId);
        String sessionId = rawSessionId.length() > 0 ? rawSessionId : null;
        if (sessionId != null) {
            JSONObject summary = json.optJSONObject("total_summary");
            // A missing due falls back to -1 and a missing summary to null; either case, or any
            // negative amount, ends the parse with null.
            Long due = summary != null ? summary.optLong("due", -1L) : null;
            if (due == null || due.longValue() < 0) {
                due = null;
            }
            if (due != null) {
                String currency = json.optString("currency");
                NullChecks.checkNotNull(currency);

                // An empty or missing currency also means no session is built.
                currency = currency.length() > 0 ? currency : null;

                if (currency != null) {
                    JSONObject intentJson = json.optJSONObject("payment_intent");
                    PaymentIntentData paymentIntent;

                    if (intentJson != null) {
                        // The payment intent is optional and stays null when its object is
                        // missing.
                        paymentIntent = new AppState(29).parseIntent(intentJson);
                    } else {
                        paymentIntent = null;
                    }
                    JSONObject sessionJson = json.optJSONObject("elements_session");
                    SessionState session = null;
                    if (sessionJson != null) {
                        // This cast holds only for an instance made with the params constructor;
                        // other kinds fail it.
                        SessionRequestParams params = (SessionRequestParams) this.target;
                        // Same params, with the amount and currency of this session
                        SessionRequestParams updated = new SessionRequestParams(params.clientSecret, new PaymentMethodOptions(new IntentParams(due.longValue(), currency, null, LocaleType.Automatic, null), EmptyLists.EMPTY, null, null), params.locale, params.customerId, params.customerSecret, params.ephemeralKey, params.selectedPaymentMethodId, params.customPaymentMethods, params.externalPaymentMethods, params.appId, params.settings, params.link, params.countryOverride);

                        // The flag set at construction is passed along to the elements session
                        // parser.
                        session = new ElementsSessionParser(updated, this.closed).parse(sessionJson);
                    }

                    // The intent and session may each be null, while the id, amount and currency
                    // are always present once this line is reached.
                    return new CheckoutSession(sessionId, due.longValue(), currency, session, paymentIntent);
                }
            }
        }
        return null;
    }
}
