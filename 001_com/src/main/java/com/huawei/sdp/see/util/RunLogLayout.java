/*
 * Formats log4j events whose message is a LogRunTimeInfo into one pipe-separated line: the log
 * time, the converted level and the fixed module name SEE, then optional extra columns.
 * setAppendFields chooses those columns, and parseAppendInfo builds a per-event lookup map from
 * the event's key=value append info. Unlike the interface layout, no message body line is written,
 * and the time comes from the event's own log time rather than the clock.
 */
package com.huawei.sdp.see.util;

import com.huawei.bme.commons.om.log.cbb.impl.LogUtils;
import com.huawei.bme.commons.om.log.db.LogRunTimeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.time.FastDateFormat;
import org.apache.log4j.Layout;
import org.apache.log4j.spi.LoggingEvent;

/**
 * 运行日志的定制Layout
 */
public class RunLogLayout extends Layout
{
    /**
     * 时间格式
     */
    private static final FastDateFormat SDF = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");
    
    /**
     * 模块名
     */
    private static final String MODLENAME = "SEE";
    
    /**
     * 列分隔
     */
    private static final String MSG_SEP = "|";
    
    /**
     * 域分隔
     */
    private static final String FIELD_SEP = ",";
    
    /**
     * 等号分隔
     */
    private static final String SIGN_EQUAL = "=";
    
    /**
     * 换行符
     */
    private static final String LINE_SEP = System.getProperty("line.separator");
    
    /**
     * 扩展字段配置
     */
    private String appendFields = null;
    
    /**
     * 扩展字段内容
     */
    private List<String> optionalFields = new ArrayList<String>();
    
    /**
     * getAppendFields
     * 
     * @return String
     */
    public String getAppendFields()
    {
        return appendFields;
    }
    
    /**
     * setAppendFields
     * 
     * @param aFields 扩展字段
     */
    public void setAppendFields(String aFields)
    {
        // Blank or null input is ignored, keeping the current field list.
        if (null == aFields || 0 == aFields.trim().length())
        {
            return;
        }
        
        appendFields = aFields;
        optionalFields.clear();
        
        // Each comma token becomes one trimmed field name; for example, "host, user" gives host
        // and user.
        String[] fields = aFields.split(FIELD_SEP);
        for (String field : fields)
        {
            optionalFields.add(field.trim());
        }
    }
    
    
    /**
     * format
     * 
     * @param event 事件 
     * @return String
     */
    @Override
    public String format(LoggingEvent event)
    {
        // Any other message type makes this cast throw ClassCastException.
        LogRunTimeInfo info = (LogRunTimeInfo)event.getMessage();
        
        StringBuffer buf = new StringBuffer();
        // SDF is a shared FastDateFormat, which is thread-safe, so one instance serves all calls;
        // it formats in the JVM default time zone.
        buf.append(SDF.format(info.getLogTime()))
            .append(MSG_SEP)
            .append(LogUtils.convertLevel(info.getLevel()).toString())
            .append(MSG_SEP)
            .append(MODLENAME);

        // Adds one column per configured field found in the append info, in configuration order,
        // and absent fields add nothing. For example, fields host,user with info "user=x" append
        // only "|x".
        if (!optionalFields.isEmpty())
        {
            Map<String, String> appendInfo = parseAppendInfo(info.getAppendInfo());
            for (String fields : optionalFields)
            {
                String[] fieldList = fields.split(FIELD_SEP);
                for (String field : fieldList)
                {
                    if (appendInfo.containsKey(field.trim()))
                    {
                        buf.append(MSG_SEP).append(appendInfo.get(field.trim()));
                        break;
                    }
                }
            }
        }
        buf.append(LINE_SEP);
        return buf.toString();
    }
    
    /**
     * 是否忽略throwable
     */
    @Override
    public boolean ignoresThrowable()
    {
        return false;
    }
    
    /**
     * activateOptions
     */
    @Override
    public void activateOptions()
    {
        /**
         * Nothing
         */
    }
    
    /**
     * parseAppendInfo
     * 
     * @param info 扩展信息
     * @return Map<String, String>
     */
    private static Map<String, String> parseAppendInfo(String info)
    {
        // Each call builds a new map, so nothing carries over between events.
        Map<String, String> appendInfo = new HashMap<String, String>();
        // Returns an empty map when no '=' is present, so format appends no extra columns.
        if (null == info || 0 == info.length() || !info.contains(SIGN_EQUAL))
        {
            return appendInfo;
        }
        
        String[] infoList = info.split(FIELD_SEP);
        for (String s : infoList)
        {
            if (s.contains(SIGN_EQUAL))
            {
                // "k=" splits into one element and maps k to an empty value, and anything after a
                // second '=' is dropped. Keys keep surrounding spaces, so they match only field
                // names that are identical after trimming.
                String[] pair = s.split(SIGN_EQUAL);
                if (1 == pair.length)
                {
                    appendInfo.put(pair[0], "");
                }
                else
                {
                    appendInfo.put(pair[0], pair[1]);
                }
            }
        }
        
        return appendInfo;
    }
}
