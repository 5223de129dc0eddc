#!/usr/bin/env bash
# Stand-in for the receipt printer (a device): a CUPS queue named Star-TSP143 that prints to PDF
# through cups-pdf. Installs Debian's cups, cups-bsd (lpr, which Java prints through) and
# printer-driver-cups-pdf, starts CUPS and adds the queue. Printed receipts land as PDF files in ~/PDF of the user who printed.
set -e
if [ ! -x /usr/sbin/cupsd ] || [ ! -x /usr/bin/lpr ] || [ ! -e /usr/lib/cups/backend/cups-pdf ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y cups cups-bsd printer-driver-cups-pdf
fi
pgrep -x cupsd >/dev/null || cupsd
for i in $(seq 20); do lpstat -r >/dev/null 2>&1 && break; sleep 0.5; done
lpadmin -p Star-TSP143 -E -v cups-pdf:/ -P /usr/share/ppd/cups-pdf/CUPS-PDF_opt.ppd
lpstat -p Star-TSP143
