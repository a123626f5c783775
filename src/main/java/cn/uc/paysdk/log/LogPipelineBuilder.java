/*
 * Assembles the logger that will handle one log event and returns either a single logger or an e_2
 * wrapping several. A ConsoleLogger is always added first. If event.b() passes isEnabled for the
 * configured level, a further entry is added depending on event.c(): a chain that writes to a
 * sink, or an r set up with LogContext.LOG_ENCODER. isEnabled is the only level filter, and it
 * checks bounds before reading ENABLED_TABLE.
 */
package cn.uc.paysdk.log;

import cn.uc.paysdk.log.a.ConsoleLogger;
import cn.uc.paysdk.log.a.r;
import cn.uc.paysdk.log.a.s;
import cn.uc.paysdk.log.a.t;
import cn.uc.paysdk.log.a.u;
import cn.uc.paysdk.log.a.w;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志链路构建器<br>
 * <br>
 */
public class LogPipelineBuilder {

    /**
     * 开关表，第一维为事件级别，第二维为配置级别，取值为1时启用<br>
     * <br>
     */
    private static final int[][] ENABLED_TABLE = { { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 },
            { 0, 1, 0, 1, 1 }, { 0, 1, 0, 1, 1 }, { 0, 0, 1, 1, 1 }, { 0, 1, 0, 1, 1 }, { 0, 1, 0, 1, 1 },
            { 0, 0, 0, 0, 0 } };

    /**
     * 构建日志链路<br>
     * 
     * @param context 日志上下文，不能为null
     * @param event 日志事件，不能为null
     * @return 日志链路
     */
    public b_2 build(LogContext context, f_2 event) {
        d_2 config = context.getConfig();
        List<b_2> loggerList = new ArrayList<b_2>();
        // 控制台输出不过滤，直接添加
        loggerList.add(new ConsoleLogger());
        // 根据配置过滤日志级别
        if (!isEnabled(event.b(), config.d())) {
            if (loggerList.size() == 0) {
                return null;
            } else if (loggerList.size() == 1) {
                return loggerList.get(0);
            } else {
                return new cn.uc.paysdk.log.a.e_2(loggerList);
            }
        }
        // 添加事件处理链
        if (event.c() == 2 || event.c() == 1 || event.c() == 4 || event.c() == 5) {
            String fileName = cn.uc.paysdk.log.b.b_2.a(event.c());
            w logSink = null;
            // 按事件类型选择写文件目标
            if (event.c() == 2 || event.c() == 4) {
                logSink = new cn.uc.paysdk.log.a.l_2(config.g());
            } else if (event.c() == 1 || event.c() == 5) {
                logSink = new u(config.e());
            }
            if (logSink != null) {
                cn.uc.paysdk.log.a.f_2 writer = new s().a(new cn.uc.paysdk.log.a.d_2(event.i())).a(logSink);
                // 构造事件处理链
                cn.uc.paysdk.log.a.h_2 chain = new cn.uc.paysdk.log.a.h_2();
                chain.a(LogContext.LOG_ENCODER);
                chain.a(writer);
                chain.a(new t(true));
                chain.a(fileName);
                // 组合事件编码器
                r theEventEncoder = new r();
                theEventEncoder.a(LogContext.LOG_ENCODER);
                chain.a(theEventEncoder);
                // With the chain added, the list holds two entries, so the method returns an e_2
                // wrapping the console logger and the chain; the branch for 3 likewise yields an
                // e_2 of two.
                loggerList.add(chain);
            }
        } else if (event.c() == 3) {
            // 处理事件编码器
            r eventEncoder = new r();
            eventEncoder.a(LogContext.LOG_ENCODER);
            loggerList.add(eventEncoder);
        }
        if (loggerList.size() == 0) {
            return null;
        } else if (loggerList.size() == 1) {
            return loggerList.get(0);
        } else {
            return new cn.uc.paysdk.log.a.e_2(loggerList);
        }
    }

    /**
     * 判断是否满足日志打印条件<br>
     * 
     * @param eventLevel 事件级别
     * @param configLevel 配置级别
     * @return true 满足条件<br>
     * false 不满足条件
     */
    static boolean isEnabled(int eventLevel, int configLevel) {
        // Bounds are checked before the table is indexed, so event levels outside 1..7 or config
        // values outside 0..4 give false instead of an index error. For example, event 3 with
        // config 1 reads ENABLED_TABLE[3][1] = 1 and is enabled, while event 5 with config 1 reads
        // 0 and is not. Rows 1 and 2 are all zeros, so those event levels never pass.
        return (eventLevel > 0 && eventLevel < 8) && (configLevel >= 0 && configLevel <= 4) && ENABLED_TABLE[eventLevel][configLevel] == 1;
    }
}
