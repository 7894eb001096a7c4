/*
 * Formats log4j events whose message is a LogInterfaceInfo into one pipe-separated line: a UTC
 * timestamp, seven interface fields, then optional extra columns picked from the event's append
 * info. setAppendFields chooses the extra columns, and parseAppendInfo turns each event's
 * comma-separated key=value list into a map for lookup. A non-empty message body follows on its
 * own line, prefixed with Content=. The timestamp reuses a cached calendar that is refreshed only
 * when the clock has moved more than 10 ms since the last refresh.
 */
package com.huawei.sdp.see.util;

import com.huawei.bme.commons.om.log.db.LogInterfaceInfo;
import com.huawei.gcu.timeutil.TLTimeInfoService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.log4j.Layout;
import org.apache.log4j.spi.LoggingEvent;

/**
 * 访问日志的定制Layout
 */
public class InterfaceLogLayout extends Layout
{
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
     * 消息内容前缀
     */
    private static final String CONTENT_PREFIX = "Content=";
    
    /**
     * 换行符
     */
    private static final String LINE_SEP = System.getProperty("line.separator");
    
    /**
     * 相邻时间偏差间隔值，10毫秒
     */
    private static final int OFFSETINTERVAL = 10;
    
    /**
     * 扩展字段配置
     */
    private String appendFields = null;
    
    /**
     * 扩展字段内容
     */
    private List<String> optionalFields = new ArrayList<String>();
    
    /**
     * 上一时间戳数字值
     */
    private volatile long lastTime;
    
    /**
     * 最新时间
     */
    private volatile Calendar lastUtcTime;
    
    /**
     * format
     * 
     * @param event 事件
     * @return String
     */
    @Override
    public String format(LoggingEvent event)
    {
        // The cast throws ClassCastException for any other message type, so this layout may only
        // be attached to appenders that log LogInterfaceInfo objects.
        LogInterfaceInfo info = (LogInterfaceInfo)event.getMessage();
        StringBuffer buf = new StringBuffer();
        buf.append(curUtcTime())
            .append(MSG_SEP)
            .append(info.getInterfaceType())
            .append(MSG_SEP)
            .append(info.getInterfaceName())
            .append(MSG_SEP)
            .append(info.getSource())
            .append(MSG_SEP)
            .append(info.getDest())
            .append(MSG_SEP)
            .append(info.getUniqueID())
            .append(MSG_SEP)
            .append(info.getTransID())
            .append(MSG_SEP)
            .append(info.getReturnCode());
        
        // Each optionalFields entry was already split and trimmed by setAppendFields, so the inner
        // split normally yields one name. A configured name found in the map adds one column, and
        // break stops further matches. A missing key adds no column, so positions shift: with
        // fields "a, b" and append info "b=2", only "|2" is appended.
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
        
        String msgContent = info.getMessage();
        // A null or empty body adds no Content line, so such an event occupies one line only.
        if (null != msgContent && msgContent.length() > 0)
        {
            buf.append(CONTENT_PREFIX).append(msgContent).append(LINE_SEP);
        }
        
        return buf.toString();
    }
    
    /**
     * ignoresThrowable
     * 
     * @return boolean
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
     * setAppendFields
     * 
     * @param aFields 扩展字段信息
     */
    public void setAppendFields(String aFields)
    {
        // A null or blank value is ignored and keeps the previous configuration instead of
        // clearing it.
        if (null == aFields || 0 == aFields.trim().length())
        {
            return;
        }
        
        appendFields = aFields;
        optionalFields.clear();
        
        // For example, "a, b,,c" gives a, b, an empty name and c, because split keeps inner empty
        // tokens and drops only trailing ones.
        String[] fields = aFields.split(FIELD_SEP);
        for (String field : fields)
        {
            optionalFields.add(field.trim());
        }
    }
    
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
     * parseAppendInfo
     * 
     * @param info 扩展信息内容
     * @return Map<String, String>
     */
    private static Map<String, String> parseAppendInfo(String info)
    {
        Map<String, String> appendInfo = new HashMap<String, String>();
        // Without any '=' there is nothing to map, so an empty map is returned and format adds no
        // extra columns.
        if (null == info || 0 == info.length() || !info.contains(SIGN_EQUAL))
        {
            return appendInfo;
        }
        
        String[] infoList = info.split(FIELD_SEP);
        for (String s : infoList)
        {
            if (s.contains(SIGN_EQUAL))
            {
                // split drops trailing empty strings, so "k=" yields one element and maps k to an
                // empty value, while "k=v=w" keeps only v. Keys are not trimmed, so " k=v" is
                // stored under " k" and will not match the trimmed name k.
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
    
    /**
     * curUtcTime
     * 
     * @return String
     */
    private String curUtcTime()
    {
        // A fresh SimpleDateFormat per call means concurrent format calls share no formatter,
        // which matters because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(curUtcDate());
    }
    
    /**
     * curUtcDate
     * 
     * @return Date
     */
    private Date curUtcDate()
    {
        long cur = System.currentTimeMillis();
        // Refreshes the cached calendar only when the clock has moved more than 10 ms in either
        // direction since the last refresh. For example, with lastTime 1000, cur 1008 reuses the
        // cached time, while 1011 or 989 fetches a new one. The first call always refreshes
        // because lastTime starts at 0.
        if (cur - lastTime > OFFSETINTERVAL || lastTime - cur > OFFSETINTERVAL)
        {
            lastTime = cur;
            lastUtcTime = TLTimeInfoService.getUTCCalendar();
        }
        return lastUtcTime.getTime();
    }
}
