/*
 * Lists message kinds, each holding a fixed string name that getName returns.
 */
package com.baidu.imc.impl.im.msgtype;

/**
 * 各种消息类型
 */
public enum MsgType
{
    /** 空类型 */
    NULL(""),
    IM_PLUS_MSG("IMPlusMsg"),
    IM_PLUS_FILE("IMPlusFile");

    private MsgType(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    private String name;
}
