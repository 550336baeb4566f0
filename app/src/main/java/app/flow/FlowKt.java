/*
 * Static wrappers that let Java code call Kotlin flow operators; each forwards its arguments
 * unchanged to one function. All but catchErrors delegate to kotlinx.coroutines.flow.FlowKt, while
 * catchErrors goes to FlowCatch. Parameters typed Continuation follow Kotlin's calling convention
 * for suspend functions, so those wrappers return Object: either the result or the suspension
 * marker.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowKt {
    /**
     * Wraps the mutable flow in a read-only StateFlow view, so holders of the result cannot set
     * its value.
     */
    public static final <T> StateFlow<T> toStateFlow(MutableStateFlow<T> source) {
        return kotlinx.coroutines.flow.FlowKt.asStateFlow(source);
    }

    /**
     * The block receives a ProducerScope and sends values through its channel, so it may emit from
     * several coroutines; the flow is cold and runs the block on each collection.
     */
    public static final <T> Flow<T> createFlow(Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return kotlinx.coroutines.flow.FlowKt.channelFlow(block);
    }

    /**
     * Suspends while forwarding every element received from the channel to the collector until the
     * channel is closed.
     */
    public static final <T> Object emitAllFrom(FlowCollector<? super T> collector, ReceiveChannel<? extends T> channel, Continuation<? super Unit> continuation) {
        return kotlinx.coroutines.flow.FlowKt.emitAll(collector, channel, continuation);
    }

    /**
     * Throws CancellationException when the coroutine collecting into this collector has been
     * cancelled.
     */
    public static final void ensureActive(FlowCollector<?> collector) {
        kotlinx.coroutines.flow.FlowKt.ensureActive(collector);
    }

    public static final <T> Flow<T> flow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return kotlinx.coroutines.flow.FlowKt.flow(block);
    }

    public static final <T> Flow<T> catchErrors(Flow<? extends T> flow, Function3<? super FlowCollector<? super T>, ? super Throwable, ? super Continuation<? super Unit>, ? extends Object> action) {
        return FlowCatch.catchErrors(flow, action);
    }

    /**
     * Collects the flow into the collector; the completion value is the Throwable thrown upstream,
     * as the Continuation type shows.
     */
    public static final <T> Object collectCatching(Flow<? extends T> flow, FlowCollector<? super T> collector, Continuation<? super Throwable> continuation) {
        return kotlinx.coroutines.flow.FlowKt.catchImpl(flow, collector, continuation);
    }

    /**
     * Only the upstream part of the flow runs in the given context; the collector keeps its own.
     */
    public static final <T> Flow<T> flowOnContext(Flow<? extends T> flow, CoroutineContext coroutineContext) {
        return kotlinx.coroutines.flow.FlowKt.flowOn(flow, coroutineContext);
    }
}
