/*
 * A Validator implementation, built from an editor, that adds no fields or methods of its own.
 */
package unnamed;

import com.jalvonor.util.Validator;

/**
 * 测点值输入的验证器，范围检查由 ValueEditor 完成。
 */
final class ValueInputHandler implements Validator {
	ValueInputHandler(GoujianEditor editor) {
	}
}
