package app.flow;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.FlowKt__ChannelsKt;
import kotlinx.coroutines.flow.FlowKt__ErrorsKt;

/**
 * Static facade: each method passes its arguments unchanged to one delegate and returns the
 * result, adding no checks or state.
 */
public final class FlowKt {
    public static final <T> n_2<T> toStateFlow(i_2<T> source) {
        return h_2.a(source);
    }

    public static final <T> b<T> createFlow(h5.p_2<? super s5.o_2<? super T>, ? super z4.c_2<? super w4.g_2>, ? extends Object> block) {
        return e_2.a(block);
    }

    /**
     * Returns Object because a suspend call seen from Java yields either its result or the
     * coroutine suspension marker. The same holds for collectCatching.
     */
    public static final <T> Object emitAllFrom(c_2<? super T> collector, s5.q_2<? extends T> channel, z4.c_2<? super w4.g_2> continuation) {
        return FlowKt__ChannelsKt.b(collector, channel, continuation);
    }

    public static final void cancelChannel(c_2<?> collector) {
        g_2.a(collector);
    }

    public static final <T> b<T> callbackFlow(h5.p_2<? super c_2<? super T>, ? super z4.c_2<? super w4.g_2>, ? extends Object> block) {
        return e_2.b(block);
    }

    public static final <T> b<T> catchErrors(b<? extends T> flow, h5.q_2<? super c_2<? super T>, ? super Throwable, ? super z4.c_2<? super w4.g_2>, ? extends Object> action) {
        return FlowKt__ErrorsKt.a(flow, action);
    }

    public static final <T> Object collectCatching(b<? extends T> flow, c_2<? super T> collector, z4.c_2<? super Throwable> continuation) {
        return FlowKt__ErrorsKt.b(flow, collector, continuation);
    }

    public static final <T> b<T> flowOnContext(b<? extends T> flow, CoroutineContext coroutineContext) {
        return f_2.b(flow, coroutineContext);
    }
}
