package aa;

import e6.o4_2;
import jd.s0_2;

public final class f_2 {

    public static volatile s0_2<d_2, e_2> a;

    public static final class a_2 extends qd.a_2<a_2> {

        public a_2(jd.d_2 channel, jd.c_2 callOptions, o4_2 marker) {
            super(channel, callOptions);
        }
    }
}
