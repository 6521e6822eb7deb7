package app.utils

import com.melbelix.baselib.network.BaseNetViewModel
import java.lang.reflect.ParameterizedType

object ClassUtils {
    /**
     * The class of the first type argument that obj's class (or its nearest generic superclass)
     * gives its superclass, e.g. CourseRepository for a BaseRvViewModel<CourseRepository>.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getGenericClass(obj: BaseNetViewModel<T>): Class<T> {
        var type = obj.javaClass.genericSuperclass
        var cls: Class<*>? = obj.javaClass
        // Walks up the superclasses until one is parameterized. If none is, the walk reaches
        // Object and cls!! throws.
        while (type !is ParameterizedType) {
            cls = cls!!.superclass
            type = cls.genericSuperclass
        }
        val argument = type.actualTypeArguments[0]
        // A parameterized argument such as List<X> yields its raw class List.
        return (if (argument is ParameterizedType) argument.rawType else argument) as Class<T>
    }
}
