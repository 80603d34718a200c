package com.jalvonor.util;

/**
 * 输入值验证器：ValueEditor 在数值通过最小/最大值检查后交给它。
 */
public interface Validator {
}
