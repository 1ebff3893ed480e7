// Stand-in for the B4A Reflection library: calls a static method through Java reflection.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object RunStaticMethod(String className, String method, Object[] params, String[] types)
            throws Exception {
        Class<?>[] parameterTypes = new Class<?>[types == null ? 0 : types.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            parameterTypes[i] = Class.forName(types[i]);
        }
        return Class.forName(className).getMethod(method, parameterTypes).invoke(null, params);
    }
}
