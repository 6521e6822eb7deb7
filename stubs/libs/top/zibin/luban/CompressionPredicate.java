// Stand-in for Luban's (top.zibin.luban, image compression; not served) CompressionPredicate.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
