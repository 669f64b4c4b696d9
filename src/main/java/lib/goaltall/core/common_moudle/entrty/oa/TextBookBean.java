/*
 * Declares an empty class with only the implicit no-argument constructor.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

public class TextBookBean {
}
