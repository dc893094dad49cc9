/*
 * A checked exception that prints its fixed message to standard output when it is constructed.
 */
package com.baidu.bdg.rehab.utils;

/**
 * 参数异常，异常个数必须是key=value一一对应形式
 */
public class ParamOddException extends Exception {
	
	
	/**参数异常，异常个数必须是key=value一一对应形式*/
	public ParamOddException(){
		
		System.out.print("参数异常，异常个数必须是key=value一一对应形式");

	}
}
