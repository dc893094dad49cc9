/*
 * Abstract base for signal replies: subclasses pass the result code, raw payload bytes and
 * description to the three-argument constructor and decode data themselves, while the getters
 * return the stored values unchanged.
 */
package com.baidu.imc.impl.im.response;

public abstract class BaseResult {
    protected int code;
    protected byte[] data;
    protected String description;

    /**
     * Leaves code at 0 and data and description null.
     */
    public BaseResult() {
    }

    public BaseResult(String description, byte[] data, int code) {
        this.description = description;
        this.data = data;
        this.code = code;
    }

    /**
     * 获取signal结果码
     * 
     * @return int 返回结果码
     */
    public int getCode() {
        return this.code;
    }

    /**
     * 获取signal返回的data
     * 
     * @return byte[] 返回signal返回的data数据
     */
    public byte[] getData() {
        return this.data;
    }

    /**
     * 获取结果描述
     * 
     * @return 结果描述
     */
    public String getDescription() {
        return description;
    }
}
