/*
 * Static holder of eight TypeKey constants, each built once at class initialization from a
 * distinct int from 1 to 8. The class is abstract, so it cannot be instantiated directly, and both
 * components pass these shared instances to M9.c_2.b.
 */
package payment.di;

import keys.TypeKey;

public abstract class PaymentTypeKeys {
    public static final TypeKey typeCard = new TypeKey(1);
    public static final TypeKey typeBank = new TypeKey(2);
    public static final TypeKey typeWallet = new TypeKey(3);
    public static final TypeKey typeSepa = new TypeKey(4);
    public static final TypeKey typeIdeal = new TypeKey(5);
    public static final TypeKey typeGiropay = new TypeKey(6);
    public static final TypeKey typeSofort = new TypeKey(7);
    public static final TypeKey typeBancontact = new TypeKey(8);

}
