// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): a parser that knows the type
// arguments it parses to, given or read from its subclass's declaration.
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {

    protected Type[] types;

    protected TypeParser() {
        Type superclass = getClass().getGenericSuperclass();
        types = superclass instanceof ParameterizedType
            ? ((ParameterizedType) superclass).getActualTypeArguments()
            : new Type[]{Object.class};
    }

    protected TypeParser(Type type) {
        types = new Type[]{type};
    }
}
